// Stand-in for the Amazon Mobile Ads SDK's InterstitialAd: loads on the main looper (fails while
// AdRegistration.failLoads is set or no app key is set); showAd() opens no screen: the ad counts as showing
// until its dismissal, which is reported on the main looper.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean ready;
    private boolean showing;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The targeting options, such as the floor price, are ignored in this stub, unlike the real
     * SDK, which sends them with the ad request.
     */
    public boolean loadAd(AdTargetingOptions options) {
        final String error = AdRegistration.loadError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = error == null;
                if (ready) {
                    listener.onAdLoaded(InterstitialAd.this, new AdProperties());
                } else {
                    listener.onAdFailedToLoad(InterstitialAd.this, new AdError(error));
                }
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean showAd() {
        if (!ready || showing) {
            return false;
        }
        ready = false;
        showing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showing = false;
                listener.onAdDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
