// Stand-in for Facebook Audience Network's banner AdView: loads on the main looper (fails while
// AdSettings.failLoads is set) and then shows a plain grey bar saying "Ad"; a click on it reports the click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSize adSize;
    private AdListener listener;

    /**
     * placementId is ignored here, unlike Audience Network, where it selects the ads that load.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdSettings.failLoads) {
                    if (listener != null) {
                        listener.onError(AdView.this, AdError.NO_FILL);
                    }
                    return;
                }
                TextView banner = new TextView(getContext());
                banner.setText("Ad");
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.LTGRAY);
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(AdView.this);
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                    listener.onLoggingImpression(AdView.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
