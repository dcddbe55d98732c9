package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RewardedAdCallback2;

import android.content.Context;

/**
 * Rewarded video ad. Only the prefetch entry used at init is here; the rest comes with the
 * rewarded ad itself.
 */
public class LVDORewardedAd {
    private final RewardedAdListener listener;

    public LVDORewardedAd(Context context, String adUnitId, RewardedAdListener listener) {
        this.listener = listener;
    }

    /** No rewarded mediation exists yet: a load reports no fill, so callers fall back. */
    public void loadAd(LVDOAdRequest adRequest) {
        listener.onRewardedVideoFailed(this, LVDOConstants.LVDOErrorCode.NO_FILL);
    }

    public boolean isReady() {
        return false;
    }

    public void showRewardAd(String secret, String userId, String currency, String amount) {
    }

    /** Prefetch at init; no rewarded mediation exists yet, so it finishes at once. */
    public static void a(Context context, String adUnitId, LVDOAdRequest adRequest, RewardedAdCallback2 callback) {
        ElmeliaLogger.d("LVDORewardedAd", "prefetch " + adUnitId);
        callback.finished();
    }
}
