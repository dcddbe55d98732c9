// Stand-in for Facebook Audience Network's NativeAd: loads on the main looper (fails while AdSettings.failLoads
// is set); a view registered for interaction reports the impression, and a click on it reports the click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdSettings.failLoads) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    listener.onMediaDownloaded(NativeAd.this);
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * mediaView is left untouched here, while Audience Network fills it with the ad's image or
     * video.
     */
    public void registerViewForInteraction(View view, MediaView mediaView) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(NativeAd.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(NativeAd.this);
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterView();
    }
}
