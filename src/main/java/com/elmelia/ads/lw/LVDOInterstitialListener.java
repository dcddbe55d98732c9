/*
 * Callbacks for each step of an interstitial's life: loaded, failed with an error code, shown,
 * clicked and dismissed, each given the ad it concerns.
 */
package com.elmelia.ads.lw;

/**
 * App-side callbacks of an LVDOInterstitialAd, delivered on the UI thread.
 */
public interface LVDOInterstitialListener {
    void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd);

    void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode error);

    void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd);

    void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd);

    void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd);
}
