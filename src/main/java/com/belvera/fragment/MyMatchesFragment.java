/*
 * Shows a list of matches fetched through AddShow with the TAG_MY_MATCHES tag, plus a coin balance
 * fetched with TAG_BALANCE and cached in StoreUserData. Both requests start from initView, and
 * pull-to-refresh reloads only the match list. Match rows and native ads share one
 * ArrayList<Object>: the fragment fills it, loadNativeAd inserts ads into it one at a time, and
 * the inner adapter renders it. Tapping a row, or a completed match's Statistics label, first
 * loads an interstitial. It navigates only when that ad is dismissed or when the last fallback in
 * its chain fails to load, while the spectate buttons open a link returned by TAG_SPECTRE_LINK.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_BALANCE;
import static add.Native.com.admodule.Constants.TAG_MY_MATCHES;
import static add.Native.com.admodule.Constants.TAG_SPECTRE_LINK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.activity.JoinSuccessActivity;
import com.belvera.activity.JoinTaskActivity;
import com.belvera.activity.MatchDetailActivity;
import com.belvera.activity.MatchResultDetailActivity;
import com.belvera.activity.WalletActivity;
import com.belvera.databinding.AdapterMyMatchesBinding;
import com.belvera.databinding.FragmentMyMatchesBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.MyMatchesPojo;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the match list, the loader and the ad objects. The inner adapter calls back into this
 * fragment for the link and ad flows, so it must stay attached while those callbacks run.
 */
public class MyMatchesFragment extends Fragment {

    /**
     * Assigned in onCreateView before initView runs. Every response callback below writes to it,
     * so those callbacks expect the view to exist when they fire.
     */
    FragmentMyMatchesBinding binding;
    private static final String TAG = "MyMatchesFragment";
    /**
     * Mixed list of MyMatchesPojo.DataBean and NativeAd objects. The adapter receives this same
     * instance, so adding or clearing here changes what the adapter shows once it is notified.
     */
    private ArrayList<Object> matchItems;
    /**
     * Replaced with a new instance on every non-empty load, so notifications must go to the
     * current instance.
     */
    private MyMatchAdapter adapter;
    /**
     * Shared by the link and interstitial flows. Each showLoader is paired with a dismissLoader in
     * the matching load, fail or error callback.
     */
    private CustomLoader loader;
    private StoreUserData userData;
    /**
     * Overwritten by each statistics or detail tap, so the listener always shows the most recently
     * created ad.
     */
    private InterstitialAd interstitialAd;
    private LVDOInterstitialAd lvdoInterstitialAd;
    private LVDOAdRequest lvdoAdRequest;

    /**
     * Ad slot bookkeeping reset by each successful load. With nextAdPosition 1 and adInterval 3,
     * ads land at indices 1, 5, 9, …, leaving three match rows between consecutive ads.
     */
    private int nextAdPosition, adInterval;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_matches, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Created with the host activity, so initView must run while the fragment is attached.
        loader = new CustomLoader(getActivity(), false);
        userData = new StoreUserData(getActivity());
        matchItems = new ArrayList<>();

        binding.rvMyMatches.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.measure(100, 100);
                // Shows the spinner for the reload; both callbacks of loadMatches turn it off
                // again.
                binding.swipeRefresh.setRefreshing(true);
                loadMatches();
            }
        });
        // The list and balance requests are started independently, and the code does not depend on
        // which response arrives first.
        loadMatches();
        fetchTotalCoins();

        binding.coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WalletActivity.class));
            }
        });

        // Shows the balance cached by an earlier fetchTotalCoins. The response handler writes the
        // cache before the text, so this line shows the same value even if that handler has
        // already run.
        binding.totalCoin.setText(userData.getString("total_coins"));
    }

    /**
     * Requests the balance with an empty parameter map. Only a response with status "1" updates
     * the cache and the label.
     */
    private void fetchTotalCoins() {
        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), TAG_BALANCE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d(TAG, "onLoaded: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Any status other than "1" leaves the cached value and label unchanged.
                    // Malformed JSON is printed and ignored the same way.
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        userData.setString("total_coins", data.getString("total_coins"));
                        binding.totalCoin.setText(data.getString("total_coins"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                Log.d(TAG, "onFailed: " + response.toString());
            }
        }, false);
    }

    /**
     * Requests the match list and rebuilds the adapter from the result, then starts inserting ads.
     * Called on create and on each pull-to-refresh.
     */
    private void loadMatches() {
        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), TAG_MY_MATCHES, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // Cleared before parsing so the spinner stops even if handling the response
                // throws.
                binding.swipeRefresh.setRefreshing(false);
                Log.d(TAG, "onLoaded: " + response.toString());
                // Gson maps the whole response into MyMatchesPojo. A status other than "1" leaves
                // the current list and adapter untouched.
                MyMatchesPojo myMatchesPojo = new Gson().fromJson(response.toString(), MyMatchesPojo.class);
                if (myMatchesPojo.getStatus().equals("1")) {
                    if (myMatchesPojo.getData().size() != 0) {
                        // The list is cleared and refilled in place, and a new adapter wraps it.
                        // Ads from the previous load are dropped together with the old rows.
                        matchItems.clear();
                        matchItems.addAll(myMatchesPojo.getData());
                        adapter = new MyMatchAdapter(getContext(), matchItems);
                        binding.rvMyMatches.setAdapter(adapter);

                        // The ad position restarts at 1 for each load, so the first ad follows the
                        // first match. The first load in the chain begins here.
                        nextAdPosition = 1;
                        adInterval = 3;
                        loadNativeAd();
                    } else {
                        // An empty result clears the list. The old adapter, if any, is notified so
                        // that it stops showing stale rows.
                        matchItems.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        Log.d(TAG, "onLoaded: No Data Available");
                    }
                }
            }

            @Override
            public void onFailed(Object response) {
                binding.swipeRefresh.setRefreshing(false);
                Log.d(TAG, "onFailed: " + response.toString());
            }
        }, false);
    }

    /**
     * Holds the ad currently being loaded. Each pass of loadNativeAd replaces it with a new
     * instance.
     */
    NativeAd nativeAd;

    // Loads one native ad at a time and inserts it into the list every (adInterval + 1) rows.
    private void loadNativeAd() {

        try {
            // When the fragment is not attached, no new ad is created. Any exception from the
            // calls that follow is caught and printed at the end of this method.
            if (isAdded())
                nativeAd = new NativeAd(getActivity(), getString(R.string.fb_native));

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                    if (nativeAd == null && nativeAd != ad) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                    // Inserts only while the target index is inside the list. For 10 matches, ads
                    // go in at 1 (size 11), 5 (size 12) and 9 (size 13); the next target, 13, is
                    // not below 13, so that ad is dropped and no further load is scheduled.
                    if (nextAdPosition < matchItems.size()) {
                        matchItems.add(nextAdPosition, ad);
                        adapter.notifyItemInserted(nextAdPosition);
                        // Adding adInterval + 1 skips the ad just inserted plus three matches. The
                        // index is computed on the list that already includes the inserted ads.
                        nextAdPosition = nextAdPosition + adInterval + 1;
                        // The next load is scheduled only after a successful insertion, one second
                        // later, so ads are requested one at a time rather than in parallel.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                }

                // Only logs the error. No retry is scheduled here, so one failed load ends the ad
                // chain until the next match reload.
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "onError: " + adError.getErrorMessage());
                    Log.d(TAG, "onError: " + adError.getErrorCode());
                }

                @Override
                public void onAdClicked(Ad ad) {

                    Log.d(TAG, "onAdClicked: ");
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    Log.d(TAG, "onLoggingImpression: ");
                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                    Log.d(TAG, "onMediaDownloaded: ");
                }
            });

            // Starts the asynchronous load. Insertion happens only in onAdLoaded above.
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Renders the shared mixed list. Match entries use adapter_my_matches and NativeAd entries use
     * fb_ad_continer, selected by getItemViewType.
     */
    public class MyMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Activity activity;
        private Context context;
        private ArrayList<Object> items;
        private String amount;
        CustomLoader loader;
        StoreUserData userData;

        /**
         * The context is cast to Activity, so callers must pass an activity context; the fragment
         * passes getContext().
         */
        public MyMatchAdapter(Context context, ArrayList<Object> items) {
            this.context = context;
            this.items = items;
            activity = (Activity) context;
            loader = new CustomLoader(activity, false);
            userData = new StoreUserData(activity);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            // View type 2 means a native ad. Every other type inflates the match row layout.
            if (viewType != 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_matches, viewGroup, false);
                return new MyMatchAdapter.ItemViewHolder(view);
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fb_ad_continer, viewGroup, false);
            return new FbAdViewHolder(view);


        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            try {
                // Dispatch is by holder class, which follows from getItemViewType, so the cast on
                // the next lines matches the item at this position.
                if (holder instanceof MyMatchAdapter.ItemViewHolder) {

                    MyMatchAdapter.ItemViewHolder itemHolder = (MyMatchAdapter.ItemViewHolder) holder;

                    MyMatchesPojo.DataBean model = (MyMatchesPojo.DataBean) items.get(position);

                    // Tabs and line breaks are stripped so a multi-line name from the server
                    // renders on one line.
                    itemHolder.binding.warName.setText(model.getName().replaceAll("[\\t\\n\\r]", ""));
                    itemHolder.binding.matchWinprize.setText(model.getWin_price() + " Coin");
                    itemHolder.binding.matchType.setText(model.getType());
                    // An entry fee of exactly "Free" hides the fee row. Any other value is shown
                    // with a " Coin" suffix.
                    if (model.getEntry_fee_coin().equals("Free")) {
                        itemHolder.binding.entryfee.setVisibility(View.GONE);
                    } else {
                        itemHolder.binding.entryfee.setVisibility(View.VISIBLE);
                        itemHolder.binding.matchEntryfee.setText(model.getEntry_fee_coin() + " Coin");
                    }
                    itemHolder.binding.matchPerkill.setText(model.getPer_kill() + " Coin");
                    itemHolder.binding.matchVersion.setText(model.getVersion());
                    itemHolder.binding.matchMaptype.setText(model.getMap());
                    itemHolder.binding.matchTime.setText(model.getMatch_time());
                    // Shows joined spots over total spots. The progress bar receives the count
                    // parsed as an int; a non-numeric count throws, the outer catch prints it, and
                    // the rest of this row is left unbound.
                    itemHolder.binding.spot.setText(model.getCount() + "/" + model.getTotal_spot());
                    itemHolder.binding.spotProgress.setProgress(Integer.parseInt(model.getCount()));

                    Log.d("todayMatchAdapter", "onBindViewHolder: " + model.getMatch_time().split(" "));

                    // Status codes pick which section is visible: "0" shows the pending section
                    // with a Join/Joined label, "1" the ongoing section, and "2" and "3" the
                    // completed section labelled Statistics or Canceled.
                    if (model.getStatus().equals("0")) {
                        itemHolder.binding.linCompleted.setVisibility(View.GONE);
                        itemHolder.binding.linPending.setVisibility(View.VISIBLE);
                        itemHolder.binding.linOnGoing.setVisibility(View.GONE);

                        if (model.getIs_joined() == 1) {
                            itemHolder.binding.btnJoin.setText("Joined");
                        } else {
                            itemHolder.binding.btnJoin.setText("Join");
                        }
                    } else if (model.getStatus().equals("1")) {
                        itemHolder.binding.linCompleted.setVisibility(View.GONE);
                        itemHolder.binding.linPending.setVisibility(View.GONE);
                        itemHolder.binding.linOnGoing.setVisibility(View.VISIBLE);

                        if (model.getIs_joined() == 1) {
                            itemHolder.binding.isJoin.setText("Joined");
                        } else {
                            itemHolder.binding.isJoin.setText("Join");
                        }
                    } else if (model.getStatus().equals("2")) {
                        itemHolder.binding.linCompleted.setVisibility(View.VISIBLE);
                        itemHolder.binding.linPending.setVisibility(View.GONE);
                        itemHolder.binding.linOnGoing.setVisibility(View.GONE);
                        itemHolder.binding.matchStatistics.setText("Statistics");

                    } else if (model.getStatus().equals("3")) {
                        itemHolder.binding.linCompleted.setVisibility(View.VISIBLE);
                        itemHolder.binding.linPending.setVisibility(View.GONE);
                        itemHolder.binding.linOnGoing.setVisibility(View.GONE);
                        itemHolder.binding.matchStatistics.setText("Canceled");
                    }
                    // Listeners are reset on every bind so that they capture this row's model.
                    // Each one re-checks the status, so a tap acts only in the section that status
                    // shows.
                    itemHolder.binding.btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getStatus().equals("0")) {
                                // The match counts as full when total_spot and count are equal
                                // strings. For example, "100" and "100" show "Contest full"
                                // instead of the join dialog.
                                if (!model.getTotal_spot().equals(model.getCount())) {
                                    showJoinDialog(model.getId(), model.getIs_joined(), model);
                                } else {
                                    CustomLoader.showErrorDialog(activity, "Contest full");
                                }
                            }
                        }
                    });
                    itemHolder.binding.onGoingSpectre.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getStatus().equals("1")) {
                                openMatchLink(model.getId());
                            }
                        }
                    });
                    itemHolder.binding.completedSpectre.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getStatus().equals("2")) {
                                openMatchLink(model.getId());
                            }
                        }
                    });
                    // Only status "2" opens statistics; the "3" Canceled label shares this view
                    // but does nothing on tap.
                    itemHolder.binding.matchStatistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getStatus().equals("2")) {
                                showMatchStatisticsAd(model);
                            }
                        }
                    });
                    // A tap on a pending or ongoing row goes through the interstitial chain with
                    // destination "1", which ends at MatchDetailActivity.
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getStatus().equals("0") || model.getStatus().equals("1")) {
                                showMatchDetailAd("1", model, "");
                            }
                        }
                    });
                } else {
                    // Any holder that is not a match holder is treated as an ad holder, and the
                    // item is read at the holder's current adapter position.
                    FbAdViewHolder fbAdViewHolder = (FbAdViewHolder) holder;
                    NativeAd fbNativeAd = (NativeAd) items.get(holder.getAdapterPosition());
                    AdConstants.facebookNative(activity, fbNativeAd, fbAdViewHolder.adContainer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Must agree with onCreateViewHolder: 2 for NativeAd entries and 1 for everything else.
         */
        @Override
        public int getItemViewType(int position) {

            if (items.get(position) instanceof NativeAd) {
                return 2;
            }
            return 1;
        }

        @Override
        public int getItemCount() {

            return items.size();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();

            if (holder instanceof ItemViewHolder) {
                MyMatchesPojo.DataBean model = (MyMatchesPojo.DataBean) matchItems.get(position);
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                super.onViewAttachedToWindow(holder);
            }
        }

        /**
         * Match rows stop their countdown when they scroll off screen.
         */
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ItemViewHolder) {
                ((MyMatchAdapter.ItemViewHolder) holder).getCvCountdownView().stop();
            }
        }


        /**
         * Holds the row binding plus a direct reference to the countdown view, which refreshTime
         * and onViewDetachedFromWindow drive.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            AdapterMyMatchesBinding binding;
            private CountdownView countdownView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                countdownView = itemView.findViewById(R.id.cv_countdownView);
            }

            /**
             * A positive time starts the countdown from that value. Zero or a negative value stops
             * it and sets every field to zero.
             */
            public void refreshTime(long time) {
                if (time > 0) {
                    countdownView.start(time);
                } else {
                    countdownView.stop();
                    countdownView.allShowZero();
                }
            }

            public CountdownView getCvCountdownView() {
                return countdownView;
            }

        }

        /**
         * The ad row only needs the NativeAdLayout that AdConstants.facebookNative fills.
         */
        public class FbAdViewHolder extends RecyclerView.ViewHolder {
            NativeAdLayout adContainer;

            public FbAdViewHolder(@NonNull View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.fb_ad_container);
            }
        }

        /**
         * Builds the join dialog with the name saved from the last join prefilled. It shows an
         * error instead if the model says the user already joined; the join button then hands off
         * to JoinTaskActivity.
         */
        private void showJoinDialog(String matchId, int joined, MyMatchesPojo.DataBean model) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.join_dialog, null);
            alertDialogBuilder.setView(dialogView);

            TextView btn_cancel = dialogView.findViewById(R.id.btn_cancel);
            TextView btn_join = dialogView.findViewById(R.id.btn_join);
            EditText edt_pubg_name = dialogView.findViewById(R.id.edt_pubg_name);

            // The joined check reads the model's is_joined field directly.
            int is_joined = model.getIs_joined();
            edt_pubg_name.setText(userData.getString("pubgName"));

            final AlertDialog alertDialog = alertDialogBuilder.create();
            // A transparent window background lets only the inflated layout's own drawing show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The amount extra passed to JoinTaskActivity is always "coin" on this path.
            amount = "coin";

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A name that is empty after trimming shows an error and keeps the dialog
                    // open.
                    if (edt_pubg_name.getText().toString().trim().isEmpty()) {
                        CustomLoader.showErrorDialog(activity, "Please Enter your Pubg Name");
                    } else {
                        alertDialog.dismiss();
                        // The name is saved untrimmed and reused as the prefill next time.
                        // SAVE_TASK_DATA is reset to an empty string before JoinTaskActivity
                        // starts.
                        userData.setString("pubgName", edt_pubg_name.getText().toString());
                        userData.setString("SAVE_TASK_DATA", "");
                        startActivity(new Intent(activity, JoinTaskActivity.class)
                                .putExtra("pubg_name", edt_pubg_name.getText().toString())
                                .putExtra("match_id", matchId)
                                .putExtra("amount", amount)
                                .putExtra("match_detail", model.getDetail()));
                    }
                }
            });


            // Runs after the listeners are attached. An already joined match shows only the error
            // and never opens the dialog.
            if (is_joined == 1) {
                CustomLoader.showErrorDialog(activity, "You have already join this match");
            } else {
                alertDialog.show();
            }

        }

    }

    /**
     * Requests a link for the match id with TAG_SPECTRE_LINK while the loader is shown. On status
     * "1" it opens the data.link value with ACTION_VIEW; otherwise it shows the server's msg.
     */
    private void openMatchLink(String match_id) {

        loader.showLoader();
        HashMap<String, String> param = new HashMap<>();
        param.put("match_id", match_id);
        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), TAG_SPECTRE_LINK, param, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d(TAG, "onLoaded: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        // ACTION_VIEW hands the parsed URI to whichever app the system resolves
                        // for it.
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("link"))));

                    } else {
                        CustomLoader.showErrorDialog(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                // Failure only hides the loader; the user sees no message.
                loader.dismissLoader();
            }
        }, false);

    }

    /**
     * Loads an interstitial before opening MatchResultDetailActivity. Navigation happens only on
     * dismissal, and a load error passes the same model to the LVDO fallback.
     */
    private void showMatchStatisticsAd(MyMatchesPojo.DataBean model) {
        loader.showLoader();
        interstitialAd = new InterstitialAd(getActivity(), getActivity().getString(R.string.fb_fullscreen));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                // Shown as soon as it loads; the result screen waits for onInterstitialDismissed
                // below.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loader.dismissLoader();
                Log.d(TAG, "onError: " + adError.getErrorCode());
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                // The loader is dismissed first because the fallback shows it again for its own
                // load.
                showLvdoStatisticsAd(model);

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The match id is the only extra the result screen receives.
                Intent intent = new Intent(getContext(), MatchResultDetailActivity.class);
                intent.putExtra("match_id", model.getId());
                getActivity().startActivity(intent);
            }
        });
        interstitialAd.loadAd();
    }

    // Fallback when the Facebook interstitial fails to load.
    private void showLvdoStatisticsAd(MyMatchesPojo.DataBean model) {
        // Unlike the detail chain, this is the last step: both a load failure and a dismissal open
        // MatchResultDetailActivity, so either outcome reaches the result screen.
        loader.showLoader();
        lvdoAdRequest = new LVDOAdRequest(getActivity());
        // The listener is passed to the constructor, and loading starts only at loadAd below with
        // a fresh LVDOAdRequest.
        lvdoInterstitialAd = new LVDOInterstitialAd(getActivity(), "YOUR_LVDO_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd ad) {
                loader.dismissLoader();
                lvdoInterstitialAd.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd ad, LVDOConstants.LVDOErrorCode errorCode) {
                loader.dismissLoader();
                Log.d(TAG, "onInterstitialFailed: " + ad + ":" + errorCode);
                getActivity().startActivity(new Intent(getContext(), MatchResultDetailActivity.class)
                        .putExtra("match_id", model.getId()));
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd ad) {
                Log.d(TAG, "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd ad) {
                Log.d(TAG, "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd ad) {
                getActivity().startActivity(new Intent(getContext(), MatchResultDetailActivity.class)
                        .putExtra("match_id", model.getId()));
            }
        });
        lvdoInterstitialAd.loadAd(lvdoAdRequest);
    }

    /**
     * Shows a Facebook interstitial, then opens the destination screen once it is dismissed. "1"
     * opens MatchDetailActivity, "2" opens JoinSuccessActivity, and anything else opens nothing.
     * This fragment only passes "1", and extra is only handed on to the fallback.
     */
    private void showMatchDetailAd(String destination, MyMatchesPojo.DataBean model, String extra) {
        loader.showLoader();
        // A new ad replaces the shared field; the listener shows it on load and routes on
        // dismissal.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_fullscreen));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loader.dismissLoader();
                Log.d(TAG, "onError: " + adError.getErrorCode());
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                // The chain falls back to LVDO, then AdMob. Those fallbacks only handle "1".
                showLvdoMatchDetailAd(destination, model, extra);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The switch runs only after the ad has been dismissed. For "1" it passes the
                // match id, join state, detail, fee label, total spots and filled spots.
                switch (destination) {
                    case "1":
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("match_id", model.getId())
                                .putExtra("is_join", model.getIs_joined())
                                .putExtra("detail", model.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", model.getEntry_fee_coin())
                                .putExtra("total_spot", model.getTotal_spot())
                                .putExtra("spot_fill", model.getCount()));
                        break;
                    case "2":
                        startActivity(new Intent(getContext(), JoinSuccessActivity.class)
                                .putExtra("match_detail", model.getDetail())
                                .putExtra("time", model.getMatch_time()));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        interstitialAd.loadAd();
    }

    // Fallback when the Facebook interstitial fails to load.
    private void showLvdoMatchDetailAd(String destination, MyMatchesPojo.DataBean model, String extra) {
        // Dismissal opens the detail screen for "1". A load failure passes on to the AdMob
        // interstitial instead of navigating.
        loader.showLoader();
        lvdoAdRequest = new LVDOAdRequest(getActivity());
        lvdoInterstitialAd = new LVDOInterstitialAd(getActivity(), "YOUR_LVDO_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd ad) {
                loader.dismissLoader();
                lvdoInterstitialAd.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd ad, LVDOConstants.LVDOErrorCode errorCode) {
                loader.dismissLoader();
                Log.d(TAG, "onInterstitialFailed: " + ad + ":" + errorCode);
                showAdmobMatchDetailAd(destination, model);
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd ad) {
                Log.d(TAG, "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd ad) {
                Log.d(TAG, "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd ad) {
                // Only "1" navigates here, with the same extras as the Facebook path.
                switch (destination) {
                    case "1":
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("match_id", model.getId())
                                .putExtra("is_join", model.getIs_joined())
                                .putExtra("detail", model.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", model.getEntry_fee_coin())
                                .putExtra("total_spot", model.getTotal_spot())
                                .putExtra("spot_fill", model.getCount()));
                        break;
                    default:
                        break;
                }
            }
        });
        lvdoInterstitialAd.loadAd(lvdoAdRequest);
    }

    // Last fallback: AdMob interstitial.
    private void showAdmobMatchDetailAd(String destination, MyMatchesPojo.DataBean model) {
        // The loader stays up until the AdMob ad loads or fails.
        loader.showLoader();
        final com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        admobInterstitialAd.setAdUnitId(getActivity().getString(R.string.admob_full_screen));
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loader.dismissLoader();
                admobInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loader.dismissLoader();
                // On a failed load the detail screen opens directly for "1", so a tap still leads
                // somewhere when all three ad sources fail.
                switch (destination) {
                    case "1":
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("match_id", model.getId())
                                .putExtra("is_join", model.getIs_joined())
                                .putExtra("detail", model.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", model.getEntry_fee_coin())
                                .putExtra("total_spot", model.getTotal_spot())
                                .putExtra("spot_fill", model.getCount()));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAdClosed() {
                // Closing the shown AdMob ad opens the same detail screen with the same extras.
                switch (destination) {
                    case "1":
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("match_id", model.getId())
                                .putExtra("is_join", model.getIs_joined())
                                .putExtra("detail", model.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", model.getEntry_fee_coin())
                                .putExtra("total_spot", model.getTotal_spot())
                                .putExtra("spot_fill", model.getCount()));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

}
