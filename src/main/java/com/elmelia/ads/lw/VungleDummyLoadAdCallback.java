/*
 * Implements Vungle's LoadAdCallback by writing one debug log line per outcome, naming the
 * placement id and, on error, passing the Throwable along.
 */
package com.elmelia.ads.lw;

import com.vungle.warren.LoadAdCallback;

/**
 * Callback of a Vungle prefetch, which no auction waits for: the result is only logged, under the
 * tag of the ad type it was made for.
 */
class VungleDummyLoadAdCallback implements LoadAdCallback {
    private static final String TAG = "VungleMediator";
    /**
     * Caller-given label placed after "prefetch" in each message while the log tag stays fixed;
     * e.g. "interstitial" logs "prefetch interstitial. onAdLoad. placementId: ...".
     */
    private final String tag;

    VungleDummyLoadAdCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public void onAdLoad(String placementId) {
        ElmeliaLogger.d(TAG, "prefetch " + tag + ". onAdLoad. placementId: " + placementId);
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        ElmeliaLogger.d(TAG, "prefetch " + tag + ". onError. placementId: " + placementId, throwable);
    }
}
