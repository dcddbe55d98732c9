/*
 * Wraps an InterstitialMediationManager that loadAd creates. show, resume, pause and destroyView
 * forward to that manager and do nothing until loadAd has run. A static field records the instance
 * whose show was last called, and setShowing lets other code overwrite or clear it. prefetch runs
 * a manager with no owner and a do-nothing listener.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DummyInterstitialListener;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.InterstitialMediationManager;

import android.content.Context;

/**
 * Full-screen ad of the app. loadAd runs an auction among the partners the ad server names;
 * show() displays the winner once onInterstitialLoaded has been called.
 */
public class LVDOInterstitialAd {
    /** The ad currently showing, if any. */
    private static LVDOInterstitialAd showing;

    private final Context context;
    private final String adUnitId;
    private final LVDOInterstitialListener listener;
    private InterstitialMediationManager mediationManager;

    public LVDOInterstitialAd(Context context, String adUnitId, LVDOInterstitialListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(LVDOAdRequest adRequest) {
        // Each loadAd replaces the manager, so show, pause and resume then act on the newest
        // auction.
        mediationManager = new InterstitialMediationManager(context, this);
        mediationManager.load(context, adRequest, adUnitId, listener);
    }

    public void show() {
        // Without a manager there is nothing to show, so the call only logs a warning and returns.
        if (mediationManager == null) {
            ElmeliaLogger.w("LVDOInterstitialAd", "show() called before loadAd()");
            return;
        }
        // Recorded before forwarding, so the static field already points at this ad while the
        // manager shows it.
        showing = this;
        mediationManager.show();
    }

    public void resume() {
        if (mediationManager != null) mediationManager.resume();
    }

    public void pause() {
        if (mediationManager != null) mediationManager.pause();
    }

    public void destroyView() {
        if (mediationManager != null) mediationManager.destroy();
        // Cleared so that later show calls log and return instead of reaching a destroyed manager.
        mediationManager = null;
    }

    /** Called by the mediation manager once a winner is ready; show() then displays it. */
    public void onAdLoaded() {
    }

    /** Sets the ad currently showing; null once it is dismissed. */
    public static void setShowing(LVDOInterstitialAd ad) {
        showing = ad;
    }

    /** Loads an interstitial in the background so a later auction finds the partner warm. */
    public static void prefetch(Context context, String adUnitId, LVDOAdRequest adRequest) {
        // The owner is null and no LVDOInterstitialAd is made, so nothing loaded here can be shown
        // through show(); the anonymous DummyInterstitialListener subclass supplies a listener for
        // load.
        InterstitialMediationManager manager = new InterstitialMediationManager(context, null);
        manager.setPrefetch(true);
        manager.load(context, adRequest, adUnitId, new DummyInterstitialListener() {});
    }
}
