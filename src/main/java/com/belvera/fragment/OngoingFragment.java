/*
 * Loads the ongoing-match list and mixes native ads into it. loadMatches requests the data through
 * AddShow with TAG_ONGOING_MATCH and an empty parameter map, then parses the reply with Gson. When
 * the status is "1" and the list is non-empty, it refills the matches list, builds a fresh adapter
 * and starts an ad chain. loadNativeAd then requests one ad at a time, and each loaded ad is
 * inserted at nextAdPosition and schedules the next request a second later. Loads run on view
 * creation, on pull-to-refresh and whenever the fragment becomes visible.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_ONGOING_MATCH;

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
import com.belvera.adapter.OnGoingMatchAdapter;
import com.belvera.databinding.FragmentOngoingBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.OnGoingMatchPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class OngoingFragment extends Fragment {

    Activity activity;
    FragmentOngoingBinding binding;
    /**
     * Holds both match objects and loaded ads, hence the Object elements; the adapter gets this
     * same list, so inserts made here appear after notifyItemInserted.
     */
    ArrayList<Object> matches;
    OnGoingMatchAdapter matchAdapter;
    StoreUserData userData;
    CustomLoader loader;
    /**
     * nextAdPosition is the index where the next loaded ad goes, adInterval is how many matches
     * sit between two ads, and adRetries counts consecutive errors since the last inserted ad.
     */
    private int nextAdPosition;
    private int adInterval;
    private int adRetries;
    NativeAd nativeAd;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                loadMatches();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ongoing, container, false);
        activity = getActivity();
        userData = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        matches = new ArrayList<>();
        binding.rvOngoing.setLayoutManager(new LinearLayoutManager(activity));
        loadMatches();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.measure(100, 100);
                binding.swipeRefresh.setRefreshing(true);
                loadMatches();
            }
        });

        return binding.getRoot();
    }

    private void loadMatches() {
        // A new loader for each call, separate from the loader field, so each response dismisses
        // exactly the one its request showed.
        final CustomLoader progressLoader = new CustomLoader(getActivity(), false);
        progressLoader.showLoader();
        binding.swipeRefresh.measure(100, 100);
        binding.swipeRefresh.setRefreshing(true);
        AddShow addShow = new AddShow();
        HashMap<String, String> map = new HashMap<>();
        addShow.handleCall(activity, TAG_ONGOING_MATCH, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                progressLoader.dismissLoader();
                binding.swipeRefresh.setRefreshing(false);
                Log.d("OngoingFragment", "onLoaded: " + response.toString());
                OnGoingMatchPojo pojo = new Gson().fromJson(response.toString(), OnGoingMatchPojo.class);
                // Any status other than "1" leaves the list untouched; only the loader and the
                // refresh spinner have been stopped.
                if (pojo.getStatus().equals("1")) {
                    if (pojo.getData().size() != 0) {
                        matches.clear();
                        matches.addAll(pojo.getData());
                        // A new adapter on every load, with matches cleared and refilled from the
                        // reply, so ads from an earlier load are dropped.
                        matchAdapter = new OnGoingMatchAdapter(activity, matches);
                        binding.rvOngoing.setAdapter(matchAdapter);
                        matchAdapter.notifyDataSetChanged();
                        // first ad goes after the first match, then one after every three matches
                        nextAdPosition = 1;
                        adInterval = 3;
                        adRetries = 0;
                        // With 5 matches, the first ad goes to index 1 and the next slot becomes
                        // 5, leaving three matches at indices 2 to 4. The second ad goes to 5 in
                        // the now 6-long list and the next slot becomes 9, which is past the
                        // 7-element list, so the chain stops there.
                        loadNativeAd();
                    } else {
                        // The adapter exists only if an earlier load had data, so an empty reply
                        // clears the rows it was showing.
                        matches.clear();
                        if (matchAdapter != null) {
                            matchAdapter.notifyDataSetChanged();
                        }
                        Log.d("OngoingFragment", "onLoaded: No Data Available");
                    }
                }
            }

            @Override
            public void onFailed(Object response) {
                progressLoader.dismissLoader();
                binding.swipeRefresh.setRefreshing(false);
                Log.d("OngoingFragment", "onFailed: " + response.toString());
            }
        }, false);
    }

    private void loadNativeAd() {
        try {
            if (isAdded()) {
                // While attached, each call puts a fresh NativeAd in the field, which is what lets
                // onAdLoaded tell the current request from older ones.
                nativeAd = new NativeAd(activity, getString(R.string.fb_native));
            }
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d("OngoingFragment", "onMediaDownloaded: ");
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("OngoingFragment", "onError: "+adError.getErrorCode());
                    Log.d("OngoingFragment", "onError: "+adError.getErrorMessage());
                    // Native ad failed to load; retried up to three times in a row, then the
                    // chain ends and the next load of the list starts a new one.
                    if (++adRetries <= 3) {
                        // Retries after one second with nextAdPosition unchanged, so the ad still
                        // lands in the planned slot.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (nativeAd == null || nativeAd != ad) {
                        // An ad of an earlier load's chain; the current chain goes on without it.
                        return;
                    } else {
                        // Once the target index reaches the list size, no insert happens and no
                        // further request is made, which ends the chain.
                        if (nextAdPosition < matches.size()) {
                            // Insert the ad into the list and schedule the next one
                            adRetries = 0;
                            // Resetting the error count gives each slot its own retries.
                            matches.add(nextAdPosition, ad);
                            matchAdapter.notifyItemInserted(nextAdPosition);
                            // Skips past the new ad and adInterval matches: from slot 1 the next
                            // slot is 1 + 3 + 1 = 5.
                            nextAdPosition += adInterval + 1;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("OngoingFragment", "onAdClicked: ");
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("OngoingFragment", "onLoggingImpression: ");
                    // Native ad impression
                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            // An exception while building or starting the request is only printed, and since no
            // retry is scheduled here, the chain ends.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
