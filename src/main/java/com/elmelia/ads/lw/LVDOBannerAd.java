/*
 * A RelativeLayout that passes loading to a BannerMediationManager built around itself and later
 * hosts the winning mediator's view. loadAd and prefetch each create a fresh manager. show swaps
 * the winner's view in, and isReady asks the manager's winner. destroyView tears the manager down
 * and empties the layout.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BannerMediationManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Banner ad view. loadAd runs an auction among the partners the ad server names for "inview" and
 * shows the winner's view inside this one. The context must be an Activity: the own VAST partner
 * builds its banner view on it.
 */
public class LVDOBannerAd extends RelativeLayout {
    private final String adUnitId;
    private final LVDOAdSize adSize;
    private final LVDOBannerListener listener;
    private BannerMediationManager mediationManager;

    public LVDOBannerAd(Context context, String adUnitId, LVDOAdSize adSize, LVDOBannerListener listener) {
        super(context);
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.listener = listener;
    }

    public void loadAd(LVDOAdRequest adRequest) {
        // Each call builds a new manager and drops the reference to the previous one; only
        // destroyView calls destroy on a manager.
        mediationManager = new BannerMediationManager(getContext(), this);
        mediationManager.load(getContext(), adRequest, adUnitId, adSize, listener);
    }

    /**
     * Loads a banner in the background; once it has won it is held by BannerPrefetchCache, whose
     * getAdFromCache hands it out ready to be added to a layout.
     */
    public static void prefetch(Context context, String adUnitId, LVDOAdSize adSize, LVDOAdRequest adRequest) {
        // No app listener is given either to the ad or to load, so this ad object only hosts
        // whatever view wins.
        LVDOBannerAd ad = new LVDOBannerAd(context, adUnitId, adSize, null);
        ad.mediationManager = new BannerMediationManager(context, ad);
        ad.mediationManager.setPrefetch(true);
        ad.mediationManager.load(context, adRequest, adUnitId, adSize, null);
    }

    /** Called by the mediation manager on the UI thread: shows the winner's view. */
    public void show(Mediator winner) {
        View view = winner.mView;
        // A view can have only one parent, and addView throws IllegalStateException for a child
        // that already has one, so it is detached from any earlier container first.
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        removeAllViews();
        addView(view);
    }

    public boolean isReady() {
        // False before loadAd, after destroyView, and until the manager has set a winner.
        return mediationManager != null && mediationManager.winner != null
                && mediationManager.winner.isAdReadyToShow();
    }

    public void destroyView() {
        if (mediationManager != null)
            mediationManager.destroy();
        mediationManager = null;
        removeAllViews();
    }
}
