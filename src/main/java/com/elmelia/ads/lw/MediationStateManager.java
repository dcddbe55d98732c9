/*
 * Keeps a static set of in-progress flags keyed by a state key and an ad type joined with "|", so
 * one mediator can be busy for one ad type and free for another.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.MediatorUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers which mediator has an ad request of which type in progress.
 */
public class MediationStateManager {
    private static final Set<String> inProgress = new HashSet<>();

    public static synchronized void setAdRequestInProgress(String key, String adType, boolean adRequestInProgress) {
        if (adRequestInProgress) {
            // Key "k" with type "inview" stores "k|inview"; adding it twice keeps one entry, and
            // removing an absent entry does nothing.
            inProgress.add(key + "|" + adType);
        } else {
            inProgress.remove(key + "|" + adType);
        }
    }

    public static synchronized boolean isAdRequestInProgress(String key, String adType) {
        return inProgress.contains(key + "|" + adType);
    }

    /**
     * Not synchronized itself, but each per-mediator clear takes the class lock through
     * setAdRequestInProgress.
     */
    public static void clearAdRequestsInProgress(List<Mediator> mediators, String adType) {
        for (Mediator mediator : mediators) {
            setAdRequestInProgress(MediatorUtil.getStateKey(mediator), adType, false);
        }
    }
}
