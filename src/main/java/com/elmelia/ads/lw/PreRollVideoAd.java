/*
 * A full-size, centered RelativeLayout that loads and plays a preroll video ad through a
 * PrerollMediationManager. loadAd has three outcomes. It can reuse this view's own ready
 * mediation, or take over the manager of the static cachedAd (filled by prefetch or by an earlier
 * successful load). Otherwise it starts a fresh mediation. A static lastLoadTime rejects any load
 * that comes within 10 seconds of the last accepted one, on any instance. isReady joins a manager
 * with a winning partner, an expiry check and the alreadyShown flag, and showAd either plays the
 * ad or, when not ready, starts mediation again.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrerollMediationManager;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Load and show preroll videos to cached View
 */
public class PreRollVideoAd extends RelativeLayout {
    public static final String TAG = "PreRollVideoAd";
    /**
     * Single static slot for a ready ad, shared by all instances. prefetch always overwrites it.
     * The loaded callback built in loadAd fills it only when it is empty or not ready. loadAd
     * empties it after taking over its manager.
     */
    static PreRollVideoAd cachedAd;
    /**
     * Set by prefetch, even when prefetch returns early on a cache hit, and cleared only by a
     * fresh mediation in loadAd. While it is true, taking over the cached ad does not report
     * RECYCLED.
     */
    private static boolean prefetching;
    private PrerollAdListener listener;
    private Context context;
    private MediaController mediaController;
    private PrerollMediationManager mediationManager;
    private LVDOAdSize adSize;
    private String videoPath;
    private boolean rewarded;
    private LVDOAdRequest adRequest;
    private String placementId;
    /**
     * Epoch milliseconds, where 0 means no expiry. resetExpiry sets it, and it is copied from
     * cachedAd when that ad's manager is taken over.
     */
    private long expiresAt; // when the cached ad expires
    /**
     * Static, so an accepted load on one instance blocks loads on every other instance for 10
     * seconds.
     */
    private static long lastLoadTime;
    /**
     * Set by showAd just before playing, which makes isReady false so the same ad is not handed
     * out twice. Each loadAd path that builds or takes over a manager clears it.
     */
    private boolean alreadyShown;

    public PreRollVideoAd(Context context) {
        super(context);
        Chocolate.initialize(context);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // CENTER_IN_PARENT is honored only when the parent is a RelativeLayout. With MATCH_PARENT
        // in both directions the view fills the parent anyway.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        setLayoutParams(params);
    }

    /**
     * Retry path used by showAd. It reuses the current manager when there is one and calls the
     * five-argument setup, which takes no request or placement id. The listener passed is whatever
     * loadAd last installed.
     */
    private void startMediation() {
        if (mediationManager == null) {
            mediationManager = new PrerollMediationManager(context, this, rewarded);
        }
        mediationManager.setup(context, adSize, videoPath, mediaController, listener);
        mediationManager.start();
    }

    /**
     * All four conditions must hold. For example, a manager with partner name "X", expiresAt 0 and
     * alreadyShown false gives true. After showAd sets alreadyShown, the same ad gives false.
     */
    public boolean isReady() {
        return mediationManager != null
                && !TextUtils.isEmpty(mediationManager.getPartnerName())
                && !isExpired() && !alreadyShown;
    }

    public void loadAd(final LVDOAdRequest adRequest, final String placementId, final LVDOAdSize adSize, final PrerollAdListener callback,
                       boolean rewarded) {
        // The first call passes because lastLoadTime starts at 0. With the last accepted load at
        // t=100000, a call at 105000 gives a gap of 5000 and is rejected. A call at 110001 gives
        // 10001, which is over 10000, so it proceeds. Rejected calls leave lastLoadTime unchanged
        // and so do not extend the wait.
        if (System.currentTimeMillis() - lastLoadTime > 10000) {
            lastLoadTime = System.currentTimeMillis();
            this.adRequest = adRequest;
            this.adSize = adSize;
            this.placementId = placementId;
            this.rewarded = rewarded;
            // This view's own mediation is still usable, so no new request is made. The listener
            // field is not replaced here, so later playback events still go to the listener
            // installed by the earlier load.
            if (isReady()) {
                if (callback != null) {
                    LVDOAdUtil.reportEvent(mediationManager.winningMediator, LVDOConstants.AdEventType.RECYCLED.getValue());
                    callback.onPrerollAdLoaded(this);
                }
                return;
            }

            // The wrapper forwards each event to callback with this view as the source, ignoring
            // the adView the manager passes. On load, it also offers this view to the cache slot.
            this.listener = new PrerollAdListener() {
                @Override
                public void onPrerollAdLoaded(View adView) {
                    if (cachedAd == null || !cachedAd.isReady()) {
                        cachedAd = PreRollVideoAd.this;
                    }
                    if (callback != null) {
                        callback.onPrerollAdLoaded(PreRollVideoAd.this);
                    }
                }

                @Override
                public void onPrerollAdFailed(View adView, LVDOConstants.LVDOErrorCode errorCode) {
                    if (callback != null) {
                        callback.onPrerollAdFailed(PreRollVideoAd.this, errorCode);
                    }
                }

                @Override
                public void onPrerollAdShown(View adView) {
                    if (callback != null) {
                        callback.onPrerollAdShown(PreRollVideoAd.this);
                    }
                }

                @Override
                public void onPrerollAdClicked(View adView) {
                    if (callback != null) {
                        callback.onPrerollAdClicked(PreRollVideoAd.this);
                    }
                }

                @Override
                public void onPrerollAdCompleted(View adView) {
                    if (callback != null) {
                        callback.onPrerollAdCompleted(PreRollVideoAd.this);
                    }
                }

                @Override
                public void onPrepareMainContent(MediaPlayer mediaPlayer) {
                    if (callback != null) {
                        callback.onPrepareMainContent(mediaPlayer);
                    }
                }

                @Override
                public void onErrorMainContent(MediaPlayer mediaPlayer, int error) {
                    if (callback != null) {
                        callback.onErrorMainContent(mediaPlayer, error);
                    }
                }

                @Override
                public void onCompleteMainContent(MediaPlayer mediaPlayer) {
                    if (callback != null) {
                        callback.onCompleteMainContent(mediaPlayer);
                    }
                }
            };

            // Take over a prefetched or earlier-loaded ad. The manager is pointed at this view and
            // its listener, and the expiry is copied, so the ad keeps its original deadline.
            if (cachedAd != null && cachedAd.isReady() && listener != null) {
                ElmeliaLogger.i(TAG, "loadAd() found cached ad: " + cachedAd.getWinningPartnerName());
                mediationManager = cachedAd.mediationManager;
                mediationManager.setListener(listener);
                mediationManager.setAdView(this);
                mediationManager.rewarded = rewarded;
                this.expiresAt = cachedAd.expiresAt;
                this.alreadyShown = false;
                if (!prefetching) {
                    LVDOAdUtil.reportEvent(mediationManager.winningMediator, LVDOConstants.AdEventType.RECYCLED.getValue());
                }

                // cachedAd still holds the ready ad here, so the wrapper's onPrerollAdLoaded does
                // not store this instance, and the slot is emptied after it.
                listener.onPrerollAdLoaded(this);
                cachedAd = null;
                return;
            }

            // Fresh mediation. An expiry of 0 means the ad never expires until resetExpiry() is
            // called.
            prefetching = false;
            alreadyShown = false;
            expiresAt = 0;
            // A new manager is always built here, unlike startMediation. It uses the
            // seven-argument setup, which carries the request and placement id stored above.
            mediationManager = new PrerollMediationManager(context, this, this.rewarded);
            mediationManager.setup(context, this.adRequest, this.placementId, adSize, videoPath, mediaController, listener);
            mediationManager.start();
        } else {
            // The request is not queued: the caller is told at once with
            // TOO_MANY_MEDIATION_REQUESTS.
            ElmeliaLogger.w(TAG, "loadAd called too quickly from previous loadAd");
            if (callback != null) {
                callback.onPrerollAdFailed(this, LVDOConstants.LVDOErrorCode.TOO_MANY_MEDIATION_REQUESTS);
            }
        }
    }

    /**
     * Prefetches and caches a PreRollVideoAd.
     */
    public static void prefetch(final Context context, final String placementId, final LVDOAdRequest adRequest, final LVDOAdSize adSize, final boolean rewarded) {
        prefetching = true;
        // At most one prefetched ad is kept, and a ready one is never replaced.
        if (cachedAd != null && cachedAd.isReady()) {
            ElmeliaLogger.i(TAG, "prefetch() preroll ad already in cache: " + cachedAd.getWinningPartnerName());
            return;
        }

        PrerollAdListener prefetchListener = new PrerollAdListener() {
            @Override
            public void onPrerollAdLoaded(View adView) {
                // The cast assumes the manager passes back the PreRollVideoAd it was built with,
                // that is, the ad created below.
                PreRollVideoAd ad = (PreRollVideoAd) adView;
                ElmeliaLogger.i(TAG, "prefetch() preroll ad success. saved " + ad.getWinningPartnerName());
                // Unlike the loadAd wrapper, this replaces cachedAd even when it already holds a
                // ready ad.
                cachedAd = ad;
            }

            @Override
            public void onPrerollAdFailed(View adView, LVDOConstants.LVDOErrorCode errorCode) {
                ElmeliaLogger.i(TAG, "prefetch() preroll ad failed: " + errorCode);
            }

            // Playback events are ignored during prefetch. loadAd replaces this listener with
            // setListener when it takes over the ad.
            @Override
            public void onPrerollAdShown(View adView) {

            }

            @Override
            public void onPrerollAdClicked(View adView) {

            }

            @Override
            public void onPrerollAdCompleted(View adView) {

            }

            @Override
            public void onPrepareMainContent(MediaPlayer mp) {

            }

            @Override
            public void onErrorMainContent(MediaPlayer mp, int error) {

            }

            @Override
            public void onCompleteMainContent(MediaPlayer mp) {

            }
        };


        // This view is never attached to a layout. It only carries the manager until loadAd moves
        // it, with setAdView, to the view that will display it. Its expiresAt stays 0 unless
        // resetExpiry is called on it.
        PreRollVideoAd ad = new PreRollVideoAd(context);
        ad.mediationManager = new PrerollMediationManager(context, ad, rewarded);
        ad.mediationManager.setPrefetching(true);
        // The video path and media controller are null here. They reach the manager later through
        // setVideoPath and setMediaController on the view that takes it over.
        ad.mediationManager.setup(context, adRequest, placementId, adSize, null, null, prefetchListener);
        ad.mediationManager.start();
    }

    public void showAd() {
        // An expired ad is invalidated first. isReady below is then false through isExpired, so
        // mediation is restarted.
        if (isExpired() && mediationManager != null) {
            mediationManager.invalidate();
        }
        if (!isReady()) {
            ElmeliaLogger.e(TAG, "Ad not ready. winner: ["+getWinningPartnerName()+"]  isExpired? " + isExpired() + " manager: " + mediationManager +
                            " this: " + this +
                            " expireDate: " + new Date(expiresAt) +
                            " isAlreadyShown: " + alreadyShown
                    );
            // Instead of playing, this starts a new mediation. The load result arrives through the
            // listener set by loadAd, not as a return value.
            startMediation();
        } else {
            try {
                // The flag is set before show. An exception therefore still marks the ad as used,
                // and the catch starts a fresh mediation.
                alreadyShown = true;
                mediationManager.show();
            } catch (Exception e) {
                ElmeliaLogger.e(TAG, "PreRoll not good", e);
                startMediation();
            }
        }
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // With a manager present, setup runs again so the new path takes effect. Otherwise the
        // path is stored for the next startMediation.
        if (mediationManager != null) {
            mediationManager.setup(context, adSize, this.videoPath, mediaController, listener);
        }
    }

    public void setMediaController(MediaController mMediaController) {
        this.mediaController = mMediaController;
        if (mediationManager != null) {
            mediationManager.setMediaController(this.mediaController);
        }
    }

    public void resetExpiry() {
        // The deadline is 60 minutes from now. For example, now=1000000 gives
        // 1000000+3600000=4600000.
        expiresAt = TimeUnit.MINUTES.toMillis(60) + System.currentTimeMillis();
    }

    private boolean isExpired() {
        // The value 0 is the never-expires sentinel, so a view that never had resetExpiry called
        // is never expired.
        return expiresAt != 0 && System.currentTimeMillis() > expiresAt;
    }

    public String getWinningPartnerName() {
        // Returns an empty string without a manager, which isReady and the log lines treat as "no
        // winner".
        return mediationManager != null ? mediationManager.getPartnerName() : "";
    }

    /**
     * Runs on the UI thread, so isReady is checked when the runnable executes, not when
     * destroyView is called. A ready manager is kept rather than cleared, and only the child views
     * are removed.
     */
    public void destroyView() {
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    if (mediationManager != null)
                        try {
                            mediationManager.clear();
                        } catch (Exception e) {
                            ElmeliaLogger.e(TAG, "mediationManager.clear() failed", e);
                        }
                }
                removeAllViews();
            }
        });
    }

    /**
     * Returns null when there is no manager or no winner yet.
     */
    Mediator getWinningMediator() {
        if (mediationManager != null && mediationManager.winningMediator != null)
            return mediationManager.winningMediator;
        return null;
    }

    PrerollMediationManager getMediationManager() {
        return mediationManager;
    }
}
