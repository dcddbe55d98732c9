/*
 * Shows a list that mixes ongoing-match rows with native ad rows, picking the row layout by
 * whether each list entry is a NativeAd. Tapping a match row starts a chain of full-screen ads: a
 * Facebook interstitial is loaded first, on error an LVDO interstitial is tried, and if that fails
 * an AdMob interstitial is tried. The match detail screen opens when a shown ad is dismissed, or
 * directly when the AdMob load fails. Tapping the row's Spectre view instead asks the server,
 * through AddShow, for a link and opens it. One CustomLoader is shown before each load and
 * dismissed in each outcome callback, and it is built from the context cast to Activity.
 */
package com.belvera.adapter;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_SPECTRE_LINK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.belvera.R;
import com.belvera.activity.MatchDetailActivity;
import com.belvera.databinding.AdapterOngoingBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.Constants;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.OnGoingMatchPojo;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.tapjoy.TapjoyConnectCore;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnGoingMatchAdapter extends RecyclerView.Adapter {

    /**
     * Holds both OnGoingMatchPojo.DataBean and NativeAd entries. The constructor replaces this
     * empty list with the caller's own list object, so the adapter shares that list rather than a
     * copy.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private Context context;
    /**
     * Shared by every ad step and the link fetch; each shows it before starting and dismisses it
     * in its callbacks.
     */
    private CustomLoader loader;
    private LVDOAdRequest elmeliaAdRequest;
    /**
     * Kept in a field so the listener can call show() on the ad it loaded; each row tap replaces
     * it with a new instance.
     */
    private InterstitialAd fbInterstitialAd;
    private LVDOInterstitialAd elmeliaInterstitialAd;

    StartAppAd startAppAd;

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats every value other
     * than TYPE_AD_FB as a match row.
     */
    public static final int ITEM_VIEW = 1;
    public static final int TYPE_AD_FB = 2;

    public OnGoingMatchAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        // The cast requires an Activity; any other Context throws ClassCastException here, before
        // the adapter is usable.
        loader = new CustomLoader((Activity) context, false);

        startAppAd = new StartAppAd(context);
    }

    /**
     * Inflates the ad container layout only for TYPE_AD_FB, and the match row layout for every
     * other view type, including ITEM_VIEW.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        if (viewType != TYPE_AD_FB) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_ongoing, parent, false);
            return new onGoingMatchHolder(itemView);

        } else {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.fb_ad_continer, parent, false);
            return new FbAdViewHolder(itemView);
        }
    }

    /**
     * Fills a match row from its DataBean and wires its two tap actions. For ad rows it hands the
     * NativeAd and the row's NativeAdLayout to AdConstants.facebookNative, which renders the ad.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof onGoingMatchHolder) {

            onGoingMatchHolder matchHolder = (onGoingMatchHolder) holder;
            OnGoingMatchPojo.DataBean match = (OnGoingMatchPojo.DataBean) items.get(position);

            // Tabs, newlines and carriage returns are removed so the name stays on one line;
            // "Squad\nWar" is shown as "SquadWar".
            matchHolder.binding.warName.setText(match.getName().replaceAll("[\\t\\n\\r]", ""));
            matchHolder.binding.matchTime.setText(match.getMatch_time());

            matchHolder.binding.matchWinprize.setText(match.getWin_price() + " Coin");
            matchHolder.binding.matchType.setText(match.getType());
            // Only an entry fee of exactly "Free" hides the fee group; any other value, such as
            // "20", shows it as "20 Coin". Visibility is set on both branches because a recycled
            // holder keeps whatever the previous row set.
            if (match.getEntry_fee_coin().equals("Free")) {
                matchHolder.binding.entryfee.setVisibility(View.GONE);
            } else {
                matchHolder.binding.entryfee.setVisibility(View.VISIBLE);
                matchHolder.binding.matchEntryfee.setText(match.getEntry_fee_coin() + " Coin");
            }
            matchHolder.binding.matchPerkill.setText(match.getPer_kill() + " Coin");
            matchHolder.binding.matchVersion.setText(match.getVersion());
            matchHolder.binding.matchMaptype.setText(match.getMap());

            // match time is "<date> <time>"
            String[] parts = match.getMatch_time().split(" ");
            // A match_time with no space leaves parts with one element, and parts[1] then throws
            // ArrayIndexOutOfBoundsException. Anything after a second space is ignored.
            String datePart = parts[0];
            String timePart = parts[1];

            // For date part D and time part T, the row reads "time: D AT: " followed by whatever
            // Constants.timeFormat returns for T.
            String time = Constants.timeFormat(timePart);
            matchHolder.binding.matchTime.setText("time: " + datePart + " AT: " + time);

            // Only is_joined == 1 counts as joined; 0 or any other value shows "Not Joined".
            if (match.getIs_joined() == 1) {
                matchHolder.binding.isJoin.setText("Joined");

            } else {
                matchHolder.binding.isJoin.setText("Not Joined");
            }

            // The listener captures this bind's match, so when a holder is recycled the new bind
            // replaces the listener, and a tap acts on the match currently shown.
            matchHolder.binding.Spectre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    fetchMatchLink(match.getId());

                }
            });

            // A whole-row tap only starts the ad chain. The detail screen is opened from the ad
            // callbacks, not from here.
            matchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFbInterstitial(match);
                }
            });

        } else {

            // Every holder that is not a match row is cast as an ad row. This holds because
            // NativeAd entries get TYPE_AD_FB, which creates an FbAdViewHolder.
            FbAdViewHolder adHolder = (FbAdViewHolder) holder;
            NativeAd nativeAd = (NativeAd) items.get(position);

            AdConstants.facebookNative(context, nativeAd, adHolder.adContainer);

        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every entry that is not a NativeAd is treated as a match row and later cast to DataBean,
        // so any other type in the list throws ClassCastException when bound.
        if (items.get(position) instanceof NativeAd) {
            return TYPE_AD_FB;
        }
        return ITEM_VIEW;

    }

    /**
     * The binding is created once per inflated view and reused on every bind of that holder.
     */
    public class onGoingMatchHolder extends RecyclerView.ViewHolder {

        AdapterOngoingBinding binding;

        public onGoingMatchHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }
    }

    public class FbAdViewHolder extends RecyclerView.ViewHolder {

        NativeAdLayout adContainer;

        public FbAdViewHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.fb_ad_container);

        }
    }

    /**
     * First step of the chain. It creates a new Facebook interstitial with the fb_fullscreen unit
     * id and loads it, and the loader stays up until the load succeeds or fails.
     */
    private void showFbInterstitial(OnGoingMatchPojo.DataBean match) {
        loader.showLoader();

        fbInterstitialAd = new InterstitialAd(context, context.getString(R.string.fb_fullscreen));

        fbInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);

                loader.dismissLoader();

                Log.d("OnGoingMatchAdapter", "onError: "+adError.getErrorCode());
                Log.d("OnGoingMatchAdapter", "onError: "+adError.getErrorMessage());

                showElmeliaInterstitial(match);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                // The ad is shown as soon as it loads, and the detail screen waits for
                // onInterstitialDismissed.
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


                context.startActivity(new Intent(context, MatchDetailActivity.class)
                        .putExtra("match_id", match.getId())
                        .putExtra("is_join", match.getIs_joined())
                        .putExtra("detail", match.getDetail())
                        .putExtra("btn_join", "ongoing")
                        .putExtra("openFrom", "onGoing")
                        .putExtra("isFree", match.getEntry_fee_coin())
                );

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

        // Loading is asynchronous, so every later step runs inside the listener set above.
        fbInterstitialAd.loadAd();

    }

    /**
     * Second step: builds a request and an LVDO interstitial for a fixed placement string, and on
     * failure moves on to AdMob.
     */
    private void showElmeliaInterstitial(OnGoingMatchPojo.DataBean match) {
        loader.showLoader();

        elmeliaAdRequest = new LVDOAdRequest(context);

        elmeliaInterstitialAd = new LVDOInterstitialAd(context, "8ykFNv",
                new LVDOInterstitialListener() {
                    @Override
                    public void onInterstitialLoaded(final LVDOInterstitialAd lvdoInterstitialAd) {
                        // Interstitial received
                        loader.dismissLoader();

                        elmeliaInterstitialAd.show();

                    }

                    @Override
                    public void onInterstitialFailed(final LVDOInterstitialAd lvdoInterstitialAd,
                                                     final LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                        // Interstitial failed to be received
                        loader.dismissLoader();

                        // Logs the failed ad object and its LVDOErrorCode.
                        Log.d("OnGoingMatchAdapter", "onInterstitialFailed: " + lvdoInterstitialAd + ":" + lvdoErrorCode);

                        // Passes the adapter's context on; AdMob is the last ad network tried.
                        showAdmobInterstitial(context, match);
                    }

                    @Override
                    public void onInterstitialShown(final LVDOInterstitialAd lvdoInterstitialAd) {
                        // Called when the Interstitial gets displayed
                        Log.d("OnGoingMatchAdapter", "onInterstitialShown: ");

                    }

                    @Override
                    public void onInterstitialClicked(final LVDOInterstitialAd lvdoInterstitialAd) {
                        // Called when an Interstitial is clicked
                        Log.d("OnGoingMatchAdapter", "onInterstitialClicked: ");

                    }

                    // Opens the detail screen with the same extras as the Facebook dismissal path.
                    @Override
                    public void onInterstitialDismissed(
                            final LVDOInterstitialAd lvdoInterstitialAd) {
                        // Called when an Interstitial gets dismissed
                        context.startActivity(new Intent(context, MatchDetailActivity.class)
                                .putExtra("match_id", match.getId())
                                .putExtra("is_join", match.getIs_joined())
                                .putExtra("detail", match.getDetail())
                                .putExtra("btn_join", "ongoing")
                                .putExtra("openFrom", "onGoing")
                                .putExtra("isFree", match.getEntry_fee_coin())
                        );
                    }
                }
        );
        elmeliaInterstitialAd.loadAd(elmeliaAdRequest);
    }

    /**
     * Last step of the chain. The AdMob ad object is created with TapjoyConnectCore's context,
     * while the unit id string and all navigation use the adapter's context.
     */
    private void showAdmobInterstitial(Context context, OnGoingMatchPojo.DataBean match) {
        loader.showLoader();
        com.google.android.gms.ads.InterstitialAd admobInterstitial =
                new com.google.android.gms.ads.InterstitialAd(TapjoyConnectCore.getContext());
        admobInterstitial.setAdUnitId(context.getString(R.string.admob_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loader.dismissLoader();
                admobInterstitial.show();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // There is no further ad to try, so the loader is dismissed and the detail screen
                // opens without an ad.
                loader.dismissLoader();

                context.startActivity(new Intent(context, MatchDetailActivity.class)
                        .putExtra("match_id", match.getId())
                        .putExtra("is_join", match.getIs_joined())
                        .putExtra("detail", match.getDetail())
                        .putExtra("btn_join", "ongoing")
                        .putExtra("openFrom", "onGoing")
                        .putExtra("isFree", match.getEntry_fee_coin())
                );
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Opens the detail screen after the user closes the AdMob ad.
            @Override
            public void onAdClosed() {


                context.startActivity(new Intent(context, MatchDetailActivity.class)
                        .putExtra("match_id", match.getId())
                        .putExtra("is_join", match.getIs_joined())
                        .putExtra("detail", match.getDetail())
                        .putExtra("btn_join", "ongoing")
                        .putExtra("openFrom", "onGoing")
                        .putExtra("isFree", match.getEntry_fee_coin())
                );
            }
        });

    }

    /**
     * Runs the TAG_SPECTRE_LINK call through AddShow with the match id and parses the response as
     * JSON. A status of "1" opens data.link, any other status shows msg in an error dialog, and a
     * JSON parse error is only printed.
     */
    private void fetchMatchLink(String id) {

        loader.showLoader();

        HashMap<String, String> map = new HashMap<>();
        map.put("match_id", id);

        new AddShow().handleCall((Activity) context, TAG_SPECTRE_LINK, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();

                Log.d("OnGoingMatchAdapter", "onLoaded: " + response.toString());

                try {
                    JSONObject object = new JSONObject(response.toString());
                    // getString turns a numeric status into text, so both "1" and 1 in the
                    // response match here.
                    if (object.getString("status").equals("1")) {

                        JSONObject jsonObject = object.getJSONObject("data");
                        // The link goes to whichever app handles ACTION_VIEW for that URI; if no
                        // app does, startActivity throws ActivityNotFoundException.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.getString("link"))));


                    } else {

                        CustomLoader.showErrorDialog((Activity) context, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();

            }
        }, false);
    }
}
