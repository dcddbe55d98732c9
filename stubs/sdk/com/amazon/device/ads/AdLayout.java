// Stand-in for the Amazon Mobile Ads SDK's banner AdLayout: loads on the main looper (fails like
// InterstitialAd); showAd() shows a plain grey box of the ad's size saying "Ad".
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdLayout extends FrameLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;

    public AdLayout(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The targeting options are ignored in this stub, unlike the real SDK, which sends them with
     * the ad request.
     */
    public boolean loadAd(AdTargetingOptions options) {
        final String error = AdRegistration.loadError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (loaded) {
                    listener.onAdLoaded(AdLayout.this, new AdProperties());
                } else {
                    listener.onAdFailedToLoad(AdLayout.this, new AdError(error));
                }
            }
        });
        return true;
    }

    public boolean showAd() {
        if (!loaded || getChildCount() > 0) {
            return false;
        }
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        addView(banner, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
        return true;
    }
}
