// Stand-in for the Criteo SDK's CriteoBannerAd: d() requests the banner on the main looper (fails while
// Criteo.failLoads is set) and then shows a plain grey box saying "Ad".
package com.criteo.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.criteo.Criteo;

public class CriteoBannerAd extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Criteo.OnCriteoAdListener listener;

    public CriteoBannerAd(Context context) {
        super(context);
    }

    public Criteo.OnCriteoAdListener getOnCriteoAdListener() {
        return listener;
    }

    /** Sets the zone and the listener. */
    public void a(Context context, int zoneId, Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    /** Test mode; the ads here are the same either way. */
    public void a(boolean testMode) {
    }

    /** Requests and shows the banner. */
    public void d() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdRequest(Criteo.ADType.BANNER);
                if (Criteo.failLoads) {
                    listener.onAdRequestFailed(Criteo.ADType.BANNER);
                    return;
                }
                removeAllViews();
                TextView banner = new TextView(getContext());
                banner.setText("Ad");
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.LTGRAY);
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onAdFetched(Criteo.ADType.BANNER);
            }
        });
    }
}
