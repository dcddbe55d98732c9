// Stand-in for the Criteo SDK's CriteoInterstitialAd: c() requests the ad on the main looper (fails while
// Criteo.failLoads is set); d() opens no screen and reports the fetched ad displayed and then closed, or
// onAdDisplayNoAd without one; e() destroys the ad.
package com.criteo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.criteo.Criteo;

public class CriteoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Criteo.OnCriteoAdListener listener;
    private boolean fetched;

    public CriteoInterstitialAd(Context context, int zoneId, Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    public Criteo.OnCriteoAdListener getOnCriteoAdListener() {
        return listener;
    }

    /** Test mode; the ads here are the same either way. */
    public void a(boolean testMode) {
    }

    /** Requests the ad. */
    public void c() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdRequest(Criteo.ADType.INTERSTITIAL);
                fetched = !Criteo.failLoads;
                if (fetched) {
                    listener.onAdFetched(Criteo.ADType.INTERSTITIAL);
                } else {
                    listener.onAdRequestFailed(Criteo.ADType.INTERSTITIAL);
                }
            }
        });
    }

    /** Shows the fetched ad. */
    public void d() {
        final boolean hasAd = fetched;
        fetched = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasAd) {
                    listener.onAdDisplayed(Criteo.ADType.INTERSTITIAL);
                    listener.onAdClosed(Criteo.ADType.INTERSTITIAL);
                } else {
                    listener.onAdDisplayNoAd(Criteo.ADType.INTERSTITIAL);
                }
            }
        });
    }

    /** Destroys the ad: no callback of it comes after this. */
    public void e() {
        fetched = false;
        handler.removeCallbacksAndMessages(null);
    }
}
