/*
 * Receives the events of one Amazon prefetch. Each event is written to the debug log under a fixed
 * tag. A load that succeeds or fails also ends in onDone(), which is empty here; a subclass in
 * this package overrides it to react when the prefetch settles.
 */
package com.elmelia.ads.lw;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;

/**
 * Listener of an Amazon prefetch, which no auction waits for: events are only logged, and
 * onDone() runs once the load has finished, filled or not.
 */
class AmazonDummyListener implements AdListener {
    private static final String TAG = "AmazonMediator";

    /**
     * An empty hook, called exactly once per load result, after the log line. It is not called for
     * expand, collapse or dismiss events.
     */
    void onDone() {
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        ElmeliaLogger.d(TAG, "prefetch. onAdLoaded");
        onDone();
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {
        ElmeliaLogger.d(TAG, "prefetch. onAdFailedToLoad. adError: " + adError.getMessage());
        onDone();
    }

    /**
     * These events only log; they never reach onDone().
     */
    @Override
    public void onAdExpanded(Ad ad) {
        ElmeliaLogger.d(TAG, "prefetch. onAdExpanded");
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        ElmeliaLogger.d(TAG, "prefetch. onAdCollapsed");
    }

    @Override
    public void onAdDismissed(Ad ad) {
        ElmeliaLogger.d(TAG, "prefetch. onAdDismissed");
    }
}
