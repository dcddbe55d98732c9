/*
 * Callbacks an app implements to learn whether a banner loaded, failed with an error code, or was
 * clicked.
 */
package com.elmelia.ads.lw;

/**
 * App-side callbacks of an LVDOBannerAd, delivered on the UI thread.
 */
public interface LVDOBannerListener {
    void onBannerAdLoaded(LVDOBannerAd bannerAd);

    void onBannerAdFailed(LVDOBannerAd bannerAd, LVDOConstants.LVDOErrorCode error);

    void onBannerAdClicked(LVDOBannerAd bannerAd);
}
