/*
 * Failing to load (onRewardedVideoFailed) is kept apart from failing during show
 * (onRewardedVideoShownError); both carry an error code, and every call passes the mediator and a
 * tag it chooses.
 */
package com.elmelia.ads.lw;

/**
 * Rewarded-video events a mediator reports to its mediation manager.
 */
public interface MediationRewardVideoListener {
    void onRewardedVideoLoaded(Mediator mediator, Object tag);

    void onRewardedVideoFailed(Mediator mediator, Object tag, LVDOConstants.LVDOErrorCode error);

    void onRewardedVideoShown(Mediator mediator, Object tag);

    void onRewardedVideoShownError(Mediator mediator, Object tag, LVDOConstants.LVDOErrorCode error);

    void onRewardedVideoCompleted(Mediator mediator, Object tag);

    void onRewardedVideoDismissed(Mediator mediator, Object tag);
}
