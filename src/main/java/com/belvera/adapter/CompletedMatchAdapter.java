/*
 * Shows a list that mixes completed-match records with Facebook native ads, and sends a tap on a
 * finished match through a chain of interstitial ads before opening its result screen.
 * getItemViewType returns 2 for NativeAd entries and 1 otherwise, and that value picks both the
 * layout inflated and the holder bound. Tapping Statistics on a match with status 2 tries a
 * Facebook interstitial, then the LVDO one, then AdMob; dismissing whichever ad showed, or AdMob
 * failing to load, starts MatchResultDetailActivity with the match id. The Spectre button asks the
 * server for a link and opens it. One shared CustomLoader is shown before each request and hidden
 * when it loads or fails.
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
import com.belvera.activity.MatchResultDetailActivity;
import com.belvera.databinding.AdapterResultBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.Constants;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.CompletedMatchPojo;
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

/**
 * Uses the raw RecyclerView.Adapter type because items holds two unrelated kinds of object, told
 * apart only by getItemViewType.
 */
public class CompletedMatchAdapter extends RecyclerView.Adapter {

    StartAppAd startAppAd;

    private Context context;
    /**
     * Holds CompletedMatchPojo.DataBean and NativeAd objects in display order; the constructor
     * replaces this default with the caller's own list, so changes made there appear after a
     * notify call.
     */
    private ArrayList<Object> items =new ArrayList<>();
    private CustomLoader loader;
    /**
     * The current interstitial is kept in a field so its load callback can call show() on it; each
     * tap replaces the previous one.
     */
    private InterstitialAd fbInterstitial;
    private LVDOInterstitialAd lvdoInterstitial;
    private LVDOAdRequest lvdoAdRequest;


    public CompletedMatchAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        // The context must be an Activity: this cast throws ClassCastException otherwise, and
        // fetchMatchLink casts it again.
        loader = new CustomLoader((Activity) context, false);
        startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Every type other than 2 gets the match layout, which agrees with getItemViewType
        // returning only 1 or 2.
        if (viewType != 2)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_result, viewGroup, false);
            return new ItemViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(context).inflate(R.layout.fb_ad_continer, viewGroup, false);
            return new FbAdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder)
        {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // The cast relies on getItemViewType: any item that is not a NativeAd must be a
            // DataBean.
            final CompletedMatchPojo.DataBean model = (CompletedMatchPojo.DataBean) items.get(position);

            // Removes tab, newline and carriage return characters, so a name of "Squad\nWar" is
            // shown as "SquadWar".
            holder.binding.warName.setText(model.getName().replaceAll("[\\t\\n\\r]",""));
            holder.binding.matchTime.setText(model.getMatch_time());
            holder.binding.matchWinprize.setText(model.getWin_price()+" Coin");
            holder.binding.matchPerkill.setText(model.getPer_kill()+" Coin");

            // Only the exact, case-sensitive string "Free" hides the fee row; any other value is
            // shown with " Coin" appended, so "10" reads "10 Coin".
            if (model.getEntry_fee_coin().equals("Free"))
            {
                holder.binding.entryfee.setVisibility(View.GONE);
            }
            else
            {
                holder.binding.entryfee.setVisibility(View.VISIBLE);
                holder.binding.matchEntryfee.setText(model.getEntry_fee_coin()+" Coin");
            }
            holder.binding.matchType.setText(model.getType());
            holder.binding.matchVersion.setText(model.getVersion());
            holder.binding.matchMaptype.setText(model.getMap());

            // Status 3 is labelled Canceled; every other status reads Statistics, although only
            // status 2 reacts to the tap below.
            if (model.getStatus()==3)
            {
                holder.binding.matchStatistics.setText("Canceled");
            }
            else
            {
                holder.binding.matchStatistics.setText("Statistics");
            }

            // The listener captures this bind's model, and each bind sets a new one, so a recycled
            // holder never opens its previous match.
            holder.binding.matchStatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getStatus() == 2)
                    {
                        showFbInterstitial(model);
                    }
                    else
                    {
                        Log.d("CompletedMatchAdapter", "onBindViewHolder: Do Nothing");
                    }
                }
            });

            // match_time must contain a space: the part before the first space becomes dateTime[0]
            // and the part after it dateTime[1], which goes to Constants.timeFormat; with no
            // space, index 1 throws ArrayIndexOutOfBoundsException.
            String[] dateTime = model.getMatch_time().split(" ");
            String time = Constants.timeFormat(dateTime[1]);

            // Replaces the raw time text set earlier in this bind with the formatted form.
            holder.binding.matchTime.setText("time: "+dateTime[0]+" AT: "+time);

            if (model.getIs_joined() == 1)
            {
                holder.binding.isJoin.setText("Joined");
            }
            else
            {
                holder.binding.isJoin.setText("Not Joined");
            }

            holder.binding.Spectre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchMatchLink(model.getId());
                }
            });
        }else {
            // Reached only for NativeAd items; AdConstants.facebookNative fills the holder's
            // container from the ad.
            final FbAdViewHolder holder = (FbAdViewHolder) viewHolder;
            final NativeAd ad = (NativeAd) items.get(position);

            AdConstants.facebookNative(context,ad,holder.adContainer);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only NativeAd entries get type 2; everything else is treated as a match record.
        if (items.get(position) instanceof NativeAd)
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        AdapterResultBinding binding;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding generated for adapter_result, which
            // onBindViewHolder fills.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class FbAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout adContainer;

        public FbAdViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the NativeAdLayout inside fb_ad_continer that AdConstants.facebookNative
            // fills on bind.
            adContainer = itemView.findViewById(R.id.fb_ad_container);
        }
    }

    /**
     * First link of the ad chain: a load error passes the same match to showLvdoInterstitial.
     */
    private void showFbInterstitial(CompletedMatchPojo.DataBean model)
    {
        loader.showLoader();

        // A new ad is built on every tap using the unit id from the fb_fullscreen string resource.
        fbInterstitial = new InterstitialAd(context, context.getString(R.string.fb_fullscreen));
        fbInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loader.dismissLoader();
                Log.d("CompletedMatchAdapter", "onError: "+adError.getErrorCode());
                Log.d("CompletedMatchAdapter", "onError: "+adError.getErrorMessage());

                // The loader is hidden before the fallback, which shows it again for its own
                // request.
                showLvdoInterstitial(model);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                // The ad is shown only once loaded; the result screen opens from
                // onInterstitialDismissed, after the user closes it.
                fbInterstitial.show();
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
                context.startActivity(new Intent(context, MatchResultDetailActivity.class)
                        .putExtra("match_id", model.getId()));
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

        fbInterstitial.loadAd();
    }

    /**
     * Second link of the chain: a load failure moves on to showAdMobInterstitial with the same
     * match.
     */
    private void showLvdoInterstitial(CompletedMatchPojo.DataBean dataBean)
    {
        loader.showLoader();
        lvdoAdRequest = new LVDOAdRequest(context);
        lvdoInterstitial = new LVDOInterstitialAd(context, "YOUR_ELMELIA_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd interstitialAd) {

                loader.dismissLoader();
                // Shown as soon as it loads; navigation waits for onInterstitialDismissed.
                lvdoInterstitial.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd interstitialAd, LVDOConstants.LVDOErrorCode errorCode) {
                loader.dismissLoader();
                Log.d("CompletedMatchAdapter", "onInterstitialFailed: "+interstitialAd+":"+errorCode);

                showAdMobInterstitial(context,dataBean);
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd interstitialAd) {
                Log.d("CompletedMatchAdapter", "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd interstitialAd) {
                Log.d("CompletedMatchAdapter", "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd interstitialAd)
            {
                // Opens the result screen only after this ad is closed, matching the Facebook
                // path.
                context.startActivity(new Intent(context, MatchResultDetailActivity.class)
                        .putExtra("match_id", dataBean.getId()));
            }
        });

        lvdoInterstitial.loadAd(lvdoAdRequest);
    }

    /**
     * Sends match_id to the TAG_SPECTRE_LINK call of AddShow and opens the returned link when the
     * reply succeeds.
     */
    private void fetchMatchLink(String match_id)
    {
        loader.showLoader();
        HashMap<String,String> params = new HashMap<>();
        params.put("match_id",match_id);
        new AddShow().handleCall((Activity) context, TAG_SPECTRE_LINK, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("CompletedMatchAdapter", "onLoaded: "+response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // Status is compared as the string "1"; any other value shows the reply's msg
                    // field in an error dialog.
                    if (object.getString("status").equals("1")) {
                        JSONObject jsonObject = object.getJSONObject("data");

                            // ACTION_VIEW passes the link to whichever installed app handles that
                            // URI.
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(jsonObject.getString("link"))));

                    } else {
                        CustomLoader.showErrorDialog((Activity) context,object.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed; the loader was already hidden above, so
                    // the screen does not stay blocked.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                // A failed request just hides the loader, without a message.
                loader.dismissLoader();
            }
        },false);
    }
    /**
     * Last link of the chain: if this ad fails to load, the result screen opens directly, so the
     * tap still reaches the match results.
     */
    private void showAdMobInterstitial(Context context,CompletedMatchPojo.DataBean model)
    {
        loader.showLoader();
        com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(TapjoyConnectCore.getContext());

        // The ad unit id is read from the admob_full_screen string resource.
        admobInterstitial.setAdUnitId(context.getString(R.string.admob_full_screen));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loader.dismissLoader();
                // Shown once loaded; onAdClosed then opens the result screen.
                admobInterstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loader.dismissLoader();
                context.startActivity(new Intent(context, MatchResultDetailActivity.class)
                        .putExtra("match_id", model.getId()));
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                // Same navigation as the other ad paths, after the user closes the ad.
                context.startActivity(new Intent(context, MatchResultDetailActivity.class)
                        .putExtra("match_id", model.getId()));
            }

            @Override
            public void onAdClicked() {
            }
        });

    }
}
