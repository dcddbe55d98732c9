/*
 * Both loadAd and the static prefetch go through the private load, which builds a
 * RewardedMediationManager owned by this ad and sets its prefetch flag. isReady defers to that
 * manager, and showRewardAd plays the manager's winner only when isReady is true. prefetch turns
 * the loaded and failed callbacks into a single finished call on the caller's callback.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RewardedPrefetchCallback;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RewardedMediationManager;

import android.content.Context;

/**
 * Rewarded video ad of the app. loadAd runs an auction among the partners the ad server names;
 * showRewardAd plays the winner once onRewardedVideoLoaded has been called.
 */
public class LVDORewardedAd {
    private final Context context;
    private final String adUnitId;
    private final RewardedAdListener listener;
    private RewardedMediationManager mediationManager;

    public LVDORewardedAd(Context context, String adUnitId, RewardedAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(LVDOAdRequest adRequest) {
        // Foreground load: the prefetch flag is false.
        load(adRequest, false);
    }

    private void load(LVDOAdRequest adRequest, boolean prefetch) {
        // Replaces any earlier manager, so isReady and showRewardAd always refer to the latest
        // load.
        mediationManager = new RewardedMediationManager(context, this);
        mediationManager.setPrefetch(prefetch);
        mediationManager.load(context, adRequest, adUnitId, listener);
    }

    public boolean isReady() {
        return mediationManager != null && mediationManager.isReady();
    }

    public void showRewardAd(String secret, String userId, String currency, String amount) {
        // Returns with a warning instead of reaching the manager's winner before loadAd or while
        // the manager reports not ready.
        if (!isReady()) {
            ElmeliaLogger.w("LVDORewardedAd", "showRewardAd() called before the ad is ready");
            return;
        }
        mediationManager.winner.showRewardedAd();
    }

    /** Prefetch at init: loads a rewarded video so a later auction finds the partner warm. */
    public static void prefetch(Context context, String adUnitId, LVDOAdRequest adRequest, final RewardedPrefetchCallback callback) {
        ElmeliaLogger.d("LVDORewardedAd", "prefetch " + adUnitId);
        // The ad object is not kept anywhere, so the caller holds no handle to it.
        // callback.finished runs on either load or failure, and the shown, error, dismissed and
        // completed events are ignored.
        new LVDORewardedAd(context, adUnitId, new RewardedAdListener() {
            public void onRewardedVideoLoaded(LVDORewardedAd rewardedAd) { callback.finished(); }
            public void onRewardedVideoFailed(LVDORewardedAd rewardedAd, LVDOConstants.LVDOErrorCode error) { callback.finished(); }
            public void onRewardedVideoShown(LVDORewardedAd rewardedAd) { }
            public void onRewardedVideoShownError(LVDORewardedAd rewardedAd, LVDOConstants.LVDOErrorCode error) { }
            public void onRewardedVideoDismissed(LVDORewardedAd rewardedAd) { }
            public void onRewardedVideoCompleted(LVDORewardedAd rewardedAd) { }
        }).load(adRequest, true);
    }
}
