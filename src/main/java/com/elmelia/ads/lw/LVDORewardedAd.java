package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RewardedAdCallback2;

import android.content.Context;

/**
 * Rewarded video ad. Only the prefetch entry used at init is here; the rest comes with the
 * rewarded ad itself.
 */
public class LVDORewardedAd {
    /** Prefetch at init; no rewarded mediation exists yet, so it finishes at once. */
    public static void a(Context context, String adUnitId, LVDOAdRequest adRequest, RewardedAdCallback2 callback) {
        ElmeliaLogger.d("LVDORewardedAd", "prefetch " + adUnitId);
        callback.finished();
    }
}
