/*
 * Puts ads into layouts the screens provide. The two banner helpers build a 50dp banner and add it
 * to the given container before they start loading, so the view holds its place before an ad
 * arrives. The task variant also forwards load, failure and click events to an AdListener. The
 * native helper rebinds a container to a native ad that is already loaded.
 */
package com.belvera.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Facebook banner and native ad helpers shared by the screens.
 */
public class AdConstants {
    public static final String FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";

    /** Adds a 50dp Facebook banner to the container and loads it. */
    public static void loadFbBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, FB_BANNER, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    /** Same banner as {@link #loadFbBanner}, reporting load, failure and click to the listener. */
    public static void loadFbBannerJoinTask(Activity activity, LinearLayout container, final AdListener listener) {
        AdView adView = new AdView(activity, FB_BANNER, AdSize.BANNER_HEIGHT_50);
        // Impressions are only logged, because the caller's listener has no callback for them.
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("AdConstants", "onError: " + adError.getErrorMessage());
                listener.onAdFailedBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoadedBanner();
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClickBanner();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("AdConstants", "onLoggingImpression: ");
            }
        });
        container.addView(adView);
        adView.loadAd();
    }

    /** Lays a loaded native ad out in its container, replacing whatever ad the container held. */
    public static void facebookNative(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Unregistering and clearing first lets the same container be reused for a new ad, with no
        // old views or click registration left over.
        nativeAd.unregisterView();
        nativeAdLayout.removeAllViews();
        MediaView mediaView = new MediaView(context);
        nativeAdLayout.addView(mediaView);
        // The whole container is registered for clicks, with the new MediaView as the ad's media
        // view.
        nativeAd.registerViewForInteraction(nativeAdLayout, mediaView);
    }
}
