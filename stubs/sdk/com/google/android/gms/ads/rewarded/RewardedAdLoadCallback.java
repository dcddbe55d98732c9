// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: how a rewarded ad's load ends.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
