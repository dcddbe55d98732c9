// Stand-in for Google Mobile Ads' RewardedAdCallback: what happens while a rewarded ad is shown.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /**
     * Google's other error-code constants are absent here.
     */
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
