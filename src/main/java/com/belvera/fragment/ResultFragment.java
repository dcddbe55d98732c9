/*
 * Lists completed matches from the server in a pull-to-refresh RecyclerView and inserts native ads
 * between the rows. loadCompletedMatches replaces matchItems with the response. When the response
 * has entries, it resets nextAdPosition, adInterval and adRetries and starts loadNativeAd. Each
 * loaded ad is inserted at nextAdPosition and schedules the next load a second later, so ads are
 * added one at a time until the position passes the end of the list.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_COMPLETED_MATCH;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.CompletedMatchAdapter;
import com.belvera.databinding.FragmentResultBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.CompletedMatchPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultFragment extends Fragment {

    Activity activity;
    StoreUserData userStore;
    CustomLoader loader;
    FragmentResultBinding binding;
    CompletedMatchAdapter completedMatchAdapter;
    /**
     * Holds match entries and loaded NativeAd objects together, hence the Object type; the adapter
     * reads this same list.
     */
    ArrayList<Object> matchItems;
    /**
     * Index where the next ad goes. It starts at 1 and moves by adInterval + 1 after each insert,
     * so with an interval of 3 the ads land at 1, 5 and 9, with three matches between them.
     */
    private int nextAdPosition;
    private int adInterval;
    /**
     * Count of consecutive failed ad loads, reset after each successful insert and on each list
     * reload.
     */
    private int adRetries;
    /**
     * The native ad most recently requested, replaced on each load while the fragment is added.
     */
    NativeAd nativeAd;

    /**
     * Reloads each time the page comes into view with an activity attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            loadCompletedMatches();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false);
        activity = getActivity();
        userStore = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        matchItems = new ArrayList<>();

        binding.rvResult.setLayoutManager(new LinearLayoutManager(activity));

        // Measured before setRefreshing so the spinner can be drawn before the first layout pass.
        binding.swipeRefresh.measure(100, 100);
        binding.swipeRefresh.setRefreshing(true);
        // Chosen straight from the first tab, this page is shown before it has an activity, so
        // setUserVisibleHint could not load it.
        if (getUserVisibleHint()) {
            loadCompletedMatches();
        }

        // Pull-to-refresh runs the same full load, which rebuilds the list and restarts the ad
        // chain.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.measure(100, 100);
                binding.swipeRefresh.setRefreshing(true);

                loadCompletedMatches();
            }
        });

        return binding.getRoot();
    }

    /**************************** LOAD COMPLETED MATCHES ***************************/
    private void loadCompletedMatches() {

        // A new loader for each load, separate from the loader field and dismissed in both
        // callbacks.
        CustomLoader progressLoader = new CustomLoader(getActivity(), false);

        progressLoader.showLoader();

        binding.swipeRefresh.measure(100, 100);
        binding.swipeRefresh.setRefreshing(true);

        HashMap<String, String> params = new HashMap<>();

        new AddShow().handleCall(activity, TAG_COMPLETED_MATCH, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // Both indicators stop before parsing, so they clear even when the status is not
                // "1".
                binding.swipeRefresh.setRefreshing(false);
                progressLoader.dismissLoader();
                Log.d("ResultFragment", "onLoaded: " + response.toString());
                Gson gson = new Gson();
                CompletedMatchPojo historyPojo = gson.fromJson(response.toString(), CompletedMatchPojo.class);
                // The null check covers an empty body, since Gson returns null for it. Any status
                // other than "1" leaves the list as it was.
                if (historyPojo != null && historyPojo.getStatus().equals("1")) {
                    // Non-empty data replaces the list and sets a new adapter, then the ad chain
                    // restarts from position 1 with three matches between ads.
                    if (historyPojo.getData().size() != 0) {
                        matchItems.clear();
                        matchItems.addAll(historyPojo.getData());
                        completedMatchAdapter = new CompletedMatchAdapter(activity, matchItems);
                        binding.rvResult.setAdapter(completedMatchAdapter);

                        nextAdPosition = 1;
                        adInterval = 3;
                        adRetries = 0;
                        loadNativeAd();
                    } else {
                        matchItems.clear();
                        if (completedMatchAdapter != null) {
                            completedMatchAdapter.notifyDataSetChanged();
                        }
                        Log.d("ResultFragment", "onLoaded: No Data Available");
                    }
                }
            }

            @Override
            public void onFailed(Object msg) {
                // Failure only clears the indicators and logs; the current list stays.
                progressLoader.dismissLoader();
                binding.swipeRefresh.setRefreshing(false);
                Log.d("ResultFragment", "onFailed: " + msg.toString());
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /************************** FACEBOOK NATIVE AD *****************************/
    private void loadNativeAd() {
        // Builds a new native ad only while the fragment is added. Any exception thrown here is
        // printed, which ends the chain for this load.
        try {
            if (isAdded()) {
                nativeAd = new NativeAd(activity, getString(R.string.fb_native));
            }
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    Log.d("ResultFragment", "onMediaDownloaded: ");
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    Log.d("ResultFragment", "onError: " + adError.getErrorMessage());
                    Log.d("ResultFragment", "onError: " + adError.getErrorCode());

                    // Retries one second after an error, up to three times in a row; then the
                    // chain ends and the next load of the list starts a new one.
                    if (++adRetries <= 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (nativeAd == null && nativeAd != ad) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);
                    }

                    // An ad is placed only while its position lies inside the list; otherwise the
                    // loaded ad goes unused and the chain stops. Example: with 7 matches the ads
                    // go to 1 and 5, which makes the size 9, and the next position, 9, is not
                    // below 9.
                    if (nextAdPosition < matchItems.size()) {
                        adRetries = 0;
                        matchItems.add(nextAdPosition, ad);
                        // notifyItemInserted shifts the later rows down without rebuilding the
                        // adapter.
                        completedMatchAdapter.notifyItemInserted(nextAdPosition);
                        nextAdPosition = nextAdPosition + adInterval + 1;
                        // Each successful insert schedules the next load one second later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    Log.d("ResultFragment", "onAdClicked: ");
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    Log.d("ResultFragment", "onLoggingImpression: ");
                }
            });

            // The result arrives through the listener set just above.
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
