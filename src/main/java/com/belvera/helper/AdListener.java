/*
 * Implemented by the screen that shows the banner; AdConstants calls one method per ad event.
 */
package com.belvera.helper;

/**
 * Outcome of a banner loaded through {@link AdConstants#loadFbBannerJoinTask}.
 */
public interface AdListener {
    void onAdLoadedBanner();

    void onAdFailedBanner();

    void onAdClickBanner();
}
