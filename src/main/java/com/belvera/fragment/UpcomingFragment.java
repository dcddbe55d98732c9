/*
 * Lists upcoming matches and lets the user open or join one, with ads placed along the way.
 * loadMatches fetches the list through AddShow, parses it with Gson into TodayMatchPojo, and fills
 * matchList. matchList is shared with the inner adapter, which renders match rows and Facebook
 * native ads from that same list. After each successful load, loadNativeAd requests native ads one
 * at a time and splices them into the list. Tapping a row or its Join button first shows an
 * interstitial, falling back from Facebook to LVDO to AdMob, and then starts the next screen. The
 * list reloads when the page becomes visible, on swipe-to-refresh, and in onResume when the stored
 * "is_match_join" flag is true.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_TODAY_MATCH;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.belvera.activity.JoinDialogActivity;
import com.belvera.activity.JoinSuccessActivity;
import com.belvera.activity.JoinTaskActivity;
import com.belvera.activity.MatchDetailActivity;
import com.belvera.databinding.AdapterUpcomingBinding;
import com.belvera.databinding.FragmentUpcomingBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.TodayMatchPojo;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The fields below are set up in onAttach and onCreateView, and are read by the inner adapter and
 * by ad callbacks that run later on the main thread.
 */
public class UpcomingFragment extends Fragment {
    /**
     * Holds the most recently requested native ad; each loadNativeAd call replaces it, while ads
     * that have loaded live on in matchList.
     */
    NativeAd nativeAd;
    CustomLoader loader;
    /**
     * Reassigned by every interstitial request from either the row tap or the Join button; the
     * load callbacks call show() through this field rather than through their ad argument.
     */
    InterstitialAd fbInterstitialAd;
    private LVDOAdRequest lvdoAdRequest;
    private LVDOInterstitialAd lvdoInterstitialAd;
    StartAppAd startAppAd;
    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreateView, so the loader,
     * store and ad objects built there receive a non-null context.
     */
    Activity activity;
    StoreUserData userStore;
    /**
     * Holds TodayMatchPojo.DataBean rows and NativeAd objects in display order; the adapter gets
     * this same instance, so ads inserted here appear without copying the list.
     */
    ArrayList<Object> matchList;
    todayMatchAdapter adapter;

    FragmentUpcomingBinding binding;

    /**
     * A host pager calls this when the page is shown or hidden; the getActivity check limits
     * reloads to a page that is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            loadMatches();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container; the root is handed back to the framework at the
        // end of this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);

        // Fragment-wide loader used by the interstitial flows; loadMatches makes and dismisses its
        // own separate instance.
        loader = new CustomLoader(activity, false);
        userStore = new StoreUserData(activity);
        startAppAd = new StartAppAd(activity);
        matchList = new ArrayList<>();


        // Vertical list; the adapter is attached only once the first successful response arrives
        // in loadMatches.
        binding.rvUpcoming.setLayoutManager(new LinearLayoutManager(activity));
        loadMatches();

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Measures the layout before turning the spinner on, so the indicator has a size
                // to draw with even before a layout pass has run.
                binding.swipeRefresh.measure(100, 100);
                binding.swipeRefresh.setRefreshing(true);
                loadMatches();
            }
        });
        return binding.getRoot();
    }

    /**
     * Starts the refresh spinner, requests the match list, and on success rebuilds the adapter and
     * begins the native ad chain; on failure only the spinner and loader are dismissed and the
     * current rows stay.
     */
    private void loadMatches() {
        // This local loader shadows the field of the same name; both callbacks below dismiss this
        // local instance.
        final CustomLoader loader = new CustomLoader(getActivity(), false);

        binding.swipeRefresh.measure(100, 100);
        binding.swipeRefresh.setRefreshing(true);

        // Resets the flag that onResume checks, so returning to the fragment triggers no further
        // reload until the flag is set true again.
        userStore.setBoolean("is_match_join", false);
        // Sends the TODAY_MATCH request with an empty parameter map; the result arrives in
        // onLoaded or onFailed below.
        new AddShow().handleCall(activity, TAG_TODAY_MATCH, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                binding.swipeRefresh.setRefreshing(false);
                loader.dismissLoader();
                Log.d("HomeFragment", "onLoaded: " + response.toString());
                // The response's string form is parsed as JSON; only a status of "1" changes the
                // list, and any other status leaves it as it was.
                TodayMatchPojo todayMatch = new Gson().fromJson(response.toString(), TodayMatchPojo.class);
                if (todayMatch.getStatus().equals("1")) {
                    if (todayMatch.getData().size() != 0) {
                        // Clearing also drops native ads left from the previous load, because they
                        // sit in the same list.
                        matchList.clear();
                        matchList.addAll(todayMatch.getData());
                        // A new adapter is built on each non-empty load, so view holders from the
                        // previous adapter are discarded along with it.
                        adapter = new todayMatchAdapter(activity, matchList);
                        binding.rvUpcoming.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Resets the ad counters before the chain starts, so the first ad goes at
                        // index 1, directly below the first match, in the fresh list.
                        insertPosition = 1;
                        insertInterval = 3;
                        loadNativeAd();
                    } else {
                        // Empty data: the list is emptied and an existing adapter is told to
                        // redraw, so stale rows disappear; on a first load that is empty no
                        // adapter exists yet and nothing is notified.
                        matchList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        Log.d("HomeFragment", "onLoaded: No Data Available");
                    }
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                binding.swipeRefresh.setRefreshing(false);

                Log.d("HomeFragment", "onFailed: " + response.toString());
            }
        }, false);
    }

    /**
     * Index in matchList where the next loaded native ad will be inserted.
     */
    private int insertPosition;
    /**
     * Number of match rows placed between consecutive ads.
     */
    private int insertInterval;

    /**
     * Requests one native ad; when it loads it is inserted at insertPosition and the next request
     * is scheduled a second later. Example with 6 matches: the first ad goes to index 1 (size 7,
     * next 5), the second to index 5 (size 8, next 9), and the third finds 9 not below 8, so it is
     * not inserted and nothing further is scheduled.
     */
    private void loadNativeAd() {
        try {
            // getString needs the fragment to be attached, so a new ad is only created while
            // isAdded is true.
            if (isAdded()) {
                nativeAd = new NativeAd(activity, getString(R.string.fb_native));
            }
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    //ad has downloaded
                    Log.d("HomeFragment", "onMediaDownloaded: ");
                }

                // Errors are only logged; no retry is scheduled, so the first failed request ends
                // the ad chain.
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("HomeFragment", "onError: " + adError.getErrorMessage());
                    Log.d("HomeFragment", "onError: " + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd == null && nativeAd != ad) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                    // Inserts the ad and notifies only that index, so the existing rows shift down
                    // by one without a full rebind.
                    if (insertPosition < matchList.size()) {
                        matchList.add(insertPosition, ad);
                        adapter.notifyItemInserted(insertPosition);
                        // The extra 1 accounts for the ad just inserted. With an interval of 3,
                        // the next ad lands after three match rows: 1, then 5, then 9.
                        insertPosition = insertPosition + insertInterval + 1;
                        // Each further request is delayed one second and is only issued after an
                        // insertion has succeeded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeAd();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("HomeFragment", "onAdClicked: ");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("HomeFragment", "onLoggingImpression: ");
                }
            });
            // Loading is asynchronous, which is why the listener is attached first.
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses endTime strictly as "yyyy-MM-dd HH:mm:ss" and subtracts the current time, then stores
     * that difference and an absolute end instant on dataBean. Example: an end of 10:00:00 with
     * the current time 09:58:30 gives 90000 ms, formatted as "00:01:30". If parsing fails, the
     * remaining time stays 0 and the row shows zeros.
     */
    private String computeCountDown(String endTime, TodayMatchPojo.DataBean dataBean) {

        String returnValue = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields, such as minute 75, instead of rolling
        // them over into the next unit.
        formatter.setLenient(false);

        Date now = new Date();
        long nowMillis = now.getTime();
        Log.d("TimeIntoMillisecond", "currentTimeIntoMili: " + nowMillis);
        long remainingTimeMilis = 0;
        Date originalDate = null;
        try {
            originalDate = formatter.parse(endTime);
            remainingTimeMilis = originalDate.getTime() - nowMillis;

            Log.d("TimeIntoMillisecond", "remainingTimeIntoMili: " + remainingTimeMilis);
            returnValue = formatMillis(remainingTimeMilis);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        dataBean.setCountDown(remainingTimeMilis);
        // Stores an absolute end instant so onViewAttachedToWindow can work out the remaining time
        // later without parsing the string again.
        dataBean.setEndTime(System.currentTimeMillis() + dataBean.getCountDown());
        return returnValue;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division and remainders,
     * zero-padding each part to two digits. Example: 3725000 ms is 3725 s, which is 62 min and 1
     * h; after the remainders this gives 5 s, 2 min and 1 h, shown as "01:02:05".
     */
    private String formatMillis(long millis) {
        String format;
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        seconds = seconds % 60;
        minutes = minutes % 60;
        hours = hours % 60;

        String secondsD = String.valueOf(seconds);
        String minutesD = String.valueOf(minutes);
        String hoursD = String.valueOf(hours);
        if (seconds < 10) {
            secondsD = "0" + seconds;
        }
        if (minutes < 10) {
            minutesD = "0" + minutes;
        }
        if (hours < 10) {
            hoursD = "0" + hours;
        }
        format = hoursD + ":" + minutesD + ":" + secondsD;
        Log.d("Time", "converMiliToHours: " + format);
        return format;
    }

    /**
     * status receives the first space-separated token of match_time, and matchTime receives the
     * second. The time is read as 24-hour and rewritten in 12-hour form: for example "18:30:00"
     * becomes "06:30 PM" under an English locale. On a parse failure the text set earlier in
     * onBindViewHolder stays.
     */
    private void setMatchTime(String status, String matchTime, todayMatchAdapter.ItemViewHolder holder) {
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");

            // DateFormat.parse(String) may stop before the end of the text, so trailing seconds
            // after "HH:mm" are ignored rather than causing a failure.
            Date _24HourDt = _24HourSDF.parse(matchTime);

            Log.d("Format time", "timeFormat: " + _24HourDt);
            Log.d("Format time", "timeFormat: " + _12HourSDF.format(_24HourDt));
            holder.binding.matchTime.setText("Time: " + status + " AT: " + _12HourSDF.format(_24HourDt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves activity unchanged.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Renders the shared list: a NativeAd element gets view type 2 and the ad container layout,
     * and every other element is treated as a match row.
     */
    public class todayMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private ArrayList<Object> items;
        Activity activity;

        CustomLoader loader;
        StoreUserData userStore;

        public todayMatchAdapter(Context context, ArrayList<Object> list) {
            this.context = context;
            this.items = list;

            // The cast requires the context to be an Activity; the fragment passes its attached
            // activity.
            activity = (Activity) context;
            loader = new CustomLoader(activity, false);
            userStore = new StoreUserData(activity);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            // Any type other than 2 gets the match row layout, which matches getItemViewType
            // returning only 1 or 2.
            if (viewType != 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_upcoming, viewGroup, false);
                return new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fb_ad_continer, viewGroup, false);
                return new FbAdViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Any exception during binding is printed and stops the rest of the bind, so a row can
            // be left partly filled, without click handlers or a countdown.
            try {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder viewHolder = (ItemViewHolder) holder;
                    TodayMatchPojo.DataBean match = (TodayMatchPojo.DataBean) items.get(position);

                    // Tabs, newlines and carriage returns are removed, so a multi-line name fits
                    // on one line.
                    viewHolder.binding.warName.setText(match.getName().replaceAll("[\\t\\n\\r]", ""));
                    viewHolder.binding.matchWinprize.setText(match.getWin_price() + " Coin");

                    viewHolder.binding.matchType.setText(match.getType());
                    // Only the exact string "Free" hides the entry fee block; any other value is
                    // shown with " Coin" appended.
                    if (match.getEntry_fee_coin().equals("Free")) {
                        viewHolder.binding.entryfee.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.entryfee.setVisibility(View.VISIBLE);
                        viewHolder.binding.matchEntryfee.setText(match.getEntry_fee_coin() + " Coin");
                    }

                    viewHolder.binding.matchPerkill.setText(match.getPer_kill() + " Coin");
                    viewHolder.binding.matchVersion.setText(match.getVersion());
                    viewHolder.binding.matchMaptype.setText(match.getMap());
                    // The raw value shown here is replaced by setMatchTime below whenever the time
                    // token parses.
                    viewHolder.binding.matchTime.setText(match.getMatch_time());
                    viewHolder.binding.spot.setText(match.getCount() + "/" + match.getTotal_spot());
                    viewHolder.binding.spotProgress.setProgress(match.getCount());

                    // Expects at least two space-separated tokens; with fewer, index 1 throws and
                    // the catch skips the click handlers and countdown for this row.
                    String[] splitDateTime = match.getMatch_time().split(" ");
                    Log.d("todayMatchAdapter", "onBindViewHolder: " + splitDateTime);

                    setMatchTime(splitDateTime[0], splitDateTime[1], viewHolder);
                    // Example: 100 total spots and a count of 96 give "Only 4 Spot Left"; equal
                    // values show "Contest full" instead.
                    int spotLeft = match.getTotal_spot() - match.getCount();
                    if (match.getTotal_spot() != match.getCount()) {
                        viewHolder.binding.spotLeft.setText("Only " + spotLeft + " Spot Left");
                    } else {
                        viewHolder.binding.spotLeft.setText("Contest full");
                    }

                    // Only an is_joined value of 1 changes the label; the button stays clickable
                    // either way.
                    if (match.getIs_joined() == 1) {
                        viewHolder.binding.btnJoin.setText("Joined");
                    } else {
                        viewHolder.binding.btnJoin.setText("Join");
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A row tap leads to destination "1", the match detail screen, with no
                            // pubg_name.
                            showFbInterstitial("1", match, "");
                        }
                    });

                    viewHolder.binding.btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The full check is repeated at tap time against the bound match, so a
                            // full contest shows an error dialog instead of an ad.
                            if (match.getTotal_spot() != match.getCount()) {
                                startFbInterstitial(match);
                            } else {
                                CustomLoader.showErrorDialog(activity, "Contest full");
                            }
                        }
                    });
                    // Recomputed on each bind, which refreshes countDown and endTime on match
                    // before the timer is started from them.
                    computeCountDown(match.getMatch_time(), match);
                    long currentTimeMilli = System.currentTimeMillis();
                    long diff = match.getEndTime() - currentTimeMilli;
                    viewHolder.refreshTime(diff);
                } else {
                    FbAdViewHolder viewHolder = (FbAdViewHolder) holder;
                    // The native ad object itself is the list element; AdConstants.facebookNative
                    // fills the container with it.
                    NativeAd fbNativeAd = (NativeAd) items.get(holder.getAdapterPosition());
                    AdConstants.facebookNative(activity, fbNativeAd, viewHolder.adContainer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows a full-screen ad and then opens the join dialog, either after the ad is dismissed
         * or straight away if the ad fails to load, so the dialog opens in both cases.
         */
        private void startFbInterstitial(TodayMatchPojo.DataBean match) {
            loader.showLoader();
            fbInterstitialAd = new InterstitialAd(activity, getString(R.string.fb_fullscreen));

            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    loader.dismissLoader();
                    Log.d("todayMatchAdapter", "onError: " + adError.getErrorCode());
                    Log.d("todayMatchAdapter", "onError: " + adError.getErrorMessage());
                    openJoinDialog(match.getId(), match.getIs_joined(), match);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    loader.dismissLoader();
                    fbInterstitialAd.show();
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
                    openJoinDialog(match.getId(), match.getIs_joined(), match);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    super.onLoggingImpression(ad);
                }
            });
            fbInterstitialAd.loadAd();
        }

        @Override
        public int getItemViewType(int position) {
            // Type is decided by the element's class, so ads and matches can share one list
            // without a separate index map.
            if (items.get(position) instanceof NativeAd) {
                return 2;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Restarts the countdown from the stored endTime, so time spent off screen is counted. It
         * reads the fragment's matchList, which is the same list this adapter holds.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

            int position = holder.getAdapterPosition();
            if (holder instanceof ItemViewHolder) {
                TodayMatchPojo.DataBean dataBean = (TodayMatchPojo.DataBean) matchList.get(position);
                long diff = dataBean.getEndTime() - System.currentTimeMillis();
                ((UpcomingFragment.todayMatchAdapter.ItemViewHolder) holder).refreshTime(diff);

                super.onViewAttachedToWindow(holder);
            }
        }

        /**
         * Stops the ticking timer while the row is off screen; onViewAttachedToWindow starts it
         * again with a fresh remaining time.
         */
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ItemViewHolder) {
                ((UpcomingFragment.todayMatchAdapter.ItemViewHolder) holder).getCvCountdownView().stop();

            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            AdapterUpcomingBinding binding;
            /**
             * Found by id in addition to the binding, and used by refreshTime and the detach
             * handler.
             */
            private CountdownView countdownView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);

                binding = DataBindingUtil.bind(itemView);
                countdownView = itemView.findViewById(R.id.cv_countdownView);

            }


            /**
             * A remaining time of zero or less stops the view and shows all zeros; any positive
             * value starts a countdown of that many milliseconds.
             */
            public void refreshTime(long millis) {
                if (millis <= 0) {
                    countdownView.stop();
                    countdownView.allShowZero();
                } else {
                    countdownView.start(millis); // Millisecond
                }
            }

            public CountdownView getCvCountdownView() {
                return countdownView;
            }
        }

        public class FbAdViewHolder extends RecyclerView.ViewHolder {

            NativeAdLayout adContainer;

            public FbAdViewHolder(@NonNull View itemView) {
                super(itemView);
                // Container that AdConstants.facebookNative fills during onBindViewHolder.
                adContainer = itemView.findViewById(R.id.fb_ad_container);
            }
        }

        private void openJoinDialog(String id, int is_join, TodayMatchPojo.DataBean match) {
            Gson gson = new Gson();
            // The whole match is serialized to JSON and passed under the "data" extra.
            String data = gson.toJson(match);
            Intent intent = new Intent(getContext(), JoinDialogActivity.class);
            intent.putExtra("data", data);
            getActivity().startActivity(intent);
        }
    }

    /**
     * destination selects the screen: "1" is match detail, "2" is join success, and "3" is the
     * join task screen. On a load error the request falls back to the LVDO interstitial, except
     * for "3", which goes straight to the join task screen.
     */
    private void showFbInterstitial(final String destination, TodayMatchPojo.DataBean match, String pubg_name) {
        // The loader stays up until the ad either loads or fails, and each of those callbacks
        // dismisses it.
        loader.showLoader();
        fbInterstitialAd = new InterstitialAd(activity, getString(R.string.fb_fullscreen));

        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loader.dismissLoader();
                Log.d("HomeFragment", "onError: " + adError.getErrorCode());
                Log.d("HomeFragment", "onError: " + adError.getErrorMessage());
                // Destinations "1" and "2" fall back to the LVDO ad; "3" skips further ads and
                // opens the join task screen directly.
                if (!destination.equals("3")) {
                    showLvdoInterstitial(destination, match, pubg_name);
                } else {
                    // Clears the saved task data before opening the join task screen, the same as
                    // the dismissal path for "3".
                    userStore.setString("SAVE_TASK_DATA", "");
                    startActivity(new Intent(activity, JoinTaskActivity.class)
                            .putExtra("pubg_name", pubg_name)
                            .putExtra("match_id", match.getId())
                            .putExtra("amount", "coin")
                            .putExtra("match_detail", match.getDetail()));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                fbInterstitialAd.show();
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

                // Only "1", "2" and "3" start a screen; any other destination closes the ad and
                // does nothing more.
                switch (destination) {
                    case "1":
                        startActivity(new Intent(activity, MatchDetailActivity.class)
                                .putExtra("match_id", match.getId())
                                .putExtra("is_join", match.getIs_joined())
                                .putExtra("detail", match.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", match.getEntry_fee_coin())
                                .putExtra("total_spot", match.getTotal_spot())
                                .putExtra("spot_fill", match.getCount()));
                        break;
                    case "2":
                        startActivity(new Intent(activity, JoinSuccessActivity.class)
                                .putExtra("match_detail", match.getDetail())
                                .putExtra("time", match.getMatch_time()));
                        break;
                    case "3":
                        userStore.setString("SAVE_TASK_DATA", "");
                        startActivity(new Intent(activity, JoinTaskActivity.class)
                                .putExtra("pubg_name", pubg_name)
                                .putExtra("match_id", match.getId())
                                .putExtra("amount", "coin")
                                .putExtra("match_detail", match.getDetail()));
                        break;
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        fbInterstitialAd.loadAd();
    }

    /**
     * The second step of the fallback chain: on a load failure it hands off to AdMob. After this
     * ad is dismissed, only destination "1" opens a screen; any other value ends here.
     */
    private void showLvdoInterstitial(final String destination, TodayMatchPojo.DataBean match, String pubg_name) {
        loader.showLoader();
        lvdoAdRequest = new LVDOAdRequest(activity);
        lvdoInterstitialAd = new LVDOInterstitialAd(activity, "8ykFNv", new LVDOInterstitialListener() {

            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
                loader.dismissLoader();
                // Shows through the field, which already holds this same ad because the assignment
                // above completes before loadAd is called.
                UpcomingFragment.this.lvdoInterstitialAd.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismissLoader();
                Log.d("HomeFragment", "onInterstitialFailed: " + lvdoInterstitialAd + ":" + lvdoErrorCode);
                showAdmobInterstitial(destination, match);

            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("HomeFragment", "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("HomeFragment", "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
                switch (destination) {
                    case "1":
                        startActivity(new Intent(activity, MatchDetailActivity.class)
                                .putExtra("match_id", match.getId())
                                .putExtra("is_join", match.getIs_joined())
                                .putExtra("detail", match.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", match.getEntry_fee_coin())
                                .putExtra("total_spot", match.getTotal_spot())
                                .putExtra("spot_fill", match.getCount()));
                        break;
                }
            }
        });
        lvdoInterstitialAd.loadAd(lvdoAdRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when "is_match_join" is true; loadMatches sets the flag false again.
        if (userStore.getBoolean("is_match_join"))
            loadMatches();
    }

    /**
     * The last step of the fallback chain, with no loader of its own. For destination "1", match
     * detail opens both when this ad fails to load and after it closes, so the user reaches the
     * screen in either case; other destinations open nothing here.
     */
    private void showAdmobInterstitial(final String destination, TodayMatchPojo.DataBean match) {
        final com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
        // set the ad unit ID
        admobInterstitial.setAdUnitId(getString(R.string.admob_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        admobInterstitial.loadAd(adRequest);

        admobInterstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Shows as soon as loading finishes; closing the ad then triggers onAdClosed
                // below.
                admobInterstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                switch (destination) {
                    case "1":
                        startActivity(new Intent(activity, MatchDetailActivity.class)
                                .putExtra("match_id", match.getId())
                                .putExtra("is_join", match.getIs_joined())
                                .putExtra("detail", match.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", match.getEntry_fee_coin())
                                .putExtra("total_spot", match.getTotal_spot())
                                .putExtra("spot_fill", match.getCount()));
                        break;
                }
            }

            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                switch (destination) {
                    case "1":
                        startActivity(new Intent(activity, MatchDetailActivity.class)
                                .putExtra("match_id", match.getId())
                                .putExtra("is_join", match.getIs_joined())
                                .putExtra("detail", match.getDetail())
                                .putExtra("btn_join", "today_match")
                                .putExtra("openFrom", "home")
                                .putExtra("isFree", match.getEntry_fee_coin())
                                .putExtra("total_spot", match.getTotal_spot())
                                .putExtra("spot_fill", match.getCount()));
                        break;
                }
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

}
