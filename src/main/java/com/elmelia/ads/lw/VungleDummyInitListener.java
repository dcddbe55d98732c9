/*
 * Both outcomes go to ElmeliaLogger under the fixed "VungleMediator" tag: success at debug level,
 * failure at error level with its Throwable. Nothing else is notified or retried.
 */
package com.elmelia.ads.lw;

import com.vungle.warren.InitCallback;

/**
 * Listener of a Vungle init that nothing waits for: the result is only logged. VungleMediator
 * overrides onSuccess() to prefetch once the SDK is up.
 */
class VungleDummyInitListener implements InitCallback {
    private static final String TAG = "VungleMediator";

    @Override
    public void onSuccess() {
        ElmeliaLogger.d(TAG, "init. onSuccess");
    }

    @Override
    public void onError(Throwable throwable) {
        ElmeliaLogger.e(TAG, "init. onError", throwable);
    }
}
