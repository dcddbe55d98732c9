/*
 * Turns Tapjoy SDK callbacks (connect, placement request, video playback, currency) into calls on
 * a Mediator's reward-video listener or interstitial listener, chosen by the isRewarded flag fixed
 * at construction. The mediator may be null, as for placements requested ahead of time during
 * initialization. In that case a request success or failure calls the onRequestDone hook, and
 * other events only log. reset swaps the mediator, so a listener already attached to a ready
 * placement reports to whichever mediator is loading now. The purchase, reward-request,
 * content-ready and currency callbacks only log.
 */
package com.elmelia.ads.lw;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

class TapjoyListener implements TJConnectListener, TJPlacementListener, TJPlacementVideoListener, TJEarnedCurrencyListener, TJGetCurrencyBalanceListener {
    private static final String TAG = "TapjoyMediator";
    /**
     * Fixed per instance. It selects the reward-video listener methods over the interstitial ones
     * in every callback.
     */
    private boolean isRewarded;
    /**
     * May be null, and reset can replace it, so every callback that reports checks it first.
     */
    private Mediator mediator;

    TapjoyListener(Mediator mediator, boolean isRewarded) {
        this.isRewarded = isRewarded;
        this.mediator = mediator;
    }

    @Override
    public void onConnectSuccess() {
        ElmeliaLogger.d(TAG, "onConnectSuccess. mediator: " + mediator);

    }

    @Override
    public void onConnectFailure() {
        ElmeliaLogger.e(TAG, "onConnectFailure. mediator: " + mediator);
        // With no mediator the failure is only logged. Otherwise it is reported as INTERNAL_ERROR
        // with a null placement.
        if (mediator == null) return;
        if (isRewarded) {
            mediator.mMediationRewardVideoListener.onRewardedVideoFailed(mediator, null,
                    LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
        } else {
            mediator.mInterstitialListener.onInterstitialFailed(mediator, null,
                    LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
        }

    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        ElmeliaLogger.d(TAG,
                "onRequestSuccess. "
                        + " isContentAvailable: " + placement.isContentAvailable() + " placement: " + placement.getName()
                        + " mediator: " + mediator);
        // No mediator is bound, so instead of reporting, the hook runs, letting a subclass chain
        // its next step.
        if (mediator == null) {
            onRequestDone();
            return;
        }
        // A successful request with no content counts as NO_FILL, not as a load.
        if (placement.isContentAvailable()) {
            if (isRewarded) {
                mediator.mMediationRewardVideoListener.onRewardedVideoLoaded(mediator, placement);
            } else {
                mediator.mInterstitialListener.onInterstitialLoaded(mediator, placement);
            }
        } else {
            if (isRewarded) {
                mediator.mMediationRewardVideoListener.onRewardedVideoFailed(mediator, placement,
                        LVDOConstants.LVDOErrorCode.NO_FILL);
            } else {
                mediator.mInterstitialListener.onInterstitialFailed(mediator, placement,
                        LVDOConstants.LVDOErrorCode.NO_FILL);
            }
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        ElmeliaLogger.d(TAG,
                "onRequestFailure. placement: " + placement.getName()
                        + " failed with error: " + error.message
                        + "...error code..." + error.code + " mediator: " + mediator);

        if (mediator == null) {
            onRequestDone();
            return;
        }

        // Every request failure becomes NO_FILL, whatever the code in the Tapjoy error, which is
        // only logged.
        if (isRewarded) {
            mediator.mMediationRewardVideoListener.onRewardedVideoFailed(mediator, placement,
                    LVDOConstants.LVDOErrorCode.NO_FILL);
        } else {
            mediator.mInterstitialListener.onInterstitialFailed(mediator, placement,
                    LVDOConstants.LVDOErrorCode.NO_FILL);
        }
    }

    /**
     * Empty by default. It is called only when no mediator is bound, on request success or
     * failure. TapjoyMediator.init overrides it to request the interstitial placement after the
     * rewarded one.
     */
    void onRequestDone() {
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement,
                                  TJActionRequest request,
                                  String productId) {
        ElmeliaLogger.d(TAG,
                "onPurchaseRequest. mediator: " + mediator);

    }

    @Override
    public void onRewardRequest(TJPlacement placement,
                                TJActionRequest request,
                                String itemId,
                                int quantity) {
        ElmeliaLogger.d(TAG,
                "onRewardRequest ... "
                        + "mediator: " + mediator);
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        ElmeliaLogger.d(TAG, "onContentShow. placement: " + placement.getName() + " mediator: " + mediator);
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        ElmeliaLogger.d(TAG,
                "onContentDismiss. placement: " + placement.getName() + " mediator: " + mediator);
        if (mediator == null) return;
        if (isRewarded) {
            // Dismissal goes to the matching listener with the placement attached.
            mediator.mMediationRewardVideoListener.onRewardedVideoDismissed(mediator, placement);
        } else {
            mediator.mInterstitialListener.onInterstitialDismissed(mediator, placement);
        }
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
        ElmeliaLogger.d(TAG,
                "onVideoStart: " + placement.getName() + " mediator: " + mediator);
        if (mediator == null) return;
        if (isRewarded) {
            // The start of video playback is what is reported as "shown".
            mediator.mMediationRewardVideoListener.onRewardedVideoShown(mediator, placement);
        } else {
            mediator.mInterstitialListener.onInterstitialShown(mediator, placement);
        }
    }

    @Override
    public void onVideoError(TJPlacement placement, String message) {
        ElmeliaLogger.d(TAG,
                "onVideoError: " + message + " for " + placement.getName() + " mediator: " + mediator);
        if (mediator == null) return;
        if (isRewarded) {
            // A playback error goes to ShownError for rewarded and to Failed for interstitial,
            // both with a null placement.
            mediator.mMediationRewardVideoListener.onRewardedVideoShownError(mediator, null,
                    LVDOConstants.LVDOErrorCode.VIDEO_PLAYBACK_ERROR);
        } else {
            mediator.mInterstitialListener.onInterstitialFailed(mediator, null,
                    LVDOConstants.LVDOErrorCode.VIDEO_PLAYBACK_ERROR);
        }
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        ElmeliaLogger.d(TAG,
                "onVideoComplete: " + placement.getName() + " mediator: " + mediator);
        if (mediator == null) return;
        if (isRewarded) {
            // The balance query's result is only logged by the callbacks below. Completion is
            // reported right after, without waiting for it.
            Tapjoy.getCurrencyBalance(this);
            mediator.mMediationRewardVideoListener.onRewardedVideoCompleted(mediator, null);
        }
        // Reached for both ad kinds whenever a mediator is bound, but skipped when the mediator is
        // null.
        Tapjoy.endSession();
    }

    @Override
    public void onContentReady(TJPlacement placement) {

        ElmeliaLogger.d(TAG, "onContentReady.  placement: " + placement.getName() + " mediator: " + mediator);
    }

    // in case we want to re-use and point to another mediator
    void reset(Mediator mediator) {
        // Used by TapjoyMediator's load methods when they find a ready placement to reuse.
        this.mediator = mediator;
    }

    @Override
    public void onEarnedCurrency(String currencyName, int amount) {
        ElmeliaLogger.d(TAG,
                "onEarnedCurrency " + amount + " " + currencyName + " mediator: " + mediator);
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        ElmeliaLogger.d(TAG,
                "onGetCurrencyBalanceResponse. " + balance + " " + currencyName + " mediator: " + mediator);
    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        ElmeliaLogger.d(TAG,
                "onGetCurrencyBalanceResponseFailure. " + error + " mediator: " + mediator);

    }
}
