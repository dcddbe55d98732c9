/*
 * Callbacks through which an app follows one rewarded ad: loaded or failed to load, shown or
 * failed to show, dismissed and completed, each given the ad it concerns.
 */
package com.elmelia.ads.lw;

/**
 * App-side callbacks of an LVDORewardedAd.
 */
public interface RewardedAdListener {
    void onRewardedVideoLoaded(LVDORewardedAd rewardedAd);

    void onRewardedVideoFailed(LVDORewardedAd rewardedAd, LVDOConstants.LVDOErrorCode error);

    void onRewardedVideoShown(LVDORewardedAd rewardedAd);

    void onRewardedVideoShownError(LVDORewardedAd rewardedAd, LVDOConstants.LVDOErrorCode error);

    void onRewardedVideoDismissed(LVDORewardedAd rewardedAd);

    void onRewardedVideoCompleted(LVDORewardedAd rewardedAd);
}
