// Stand-in for the Vungle SDK's Vungle class (the real SDK reaches Vungle's ad servers): init() succeeds on the
// main looper for any app id given; loadAd() caches a placement's ad on the main looper (fails before init or
// while failLoads is set, so the mediation's fallback runs); playAd() opens no screen and reports the cached
// ad started and ended as a full view.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public static boolean failLoads;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private static boolean initialized;

    /**
     * Vungle's Consent also has OPTED_IN, absent here.
     */
    public enum Consent {
        OPTED_OUT
    }

    public static void init(final String appId, Context context, final InitCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    callback.onError(new IllegalArgumentException("no app id"));
                    return;
                }
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUserLegacyID(String userId) {
    }

    /**
     * Vungle stores this consent; here it is dropped.
     */
    public static void updateConsentStatus(Consent consent, String consentMessageVersion) {
    }

    public static synchronized boolean canPlayAd(String placementId) {
        return cached.contains(placementId);
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!initialized || failLoads || TextUtils.isEmpty(placementId)) {
                    callback.onError(placementId, new IllegalStateException(initialized ? "no fill" : "not initialized"));
                    return;
                }
                synchronized (Vungle.class) {
                    cached.add(placementId);
                }
                callback.onAdLoad(placementId);
            }
        });
    }

    /** config: the play options; none are used here. */
    public static void playAd(final String placementId, Object config, final PlayAdCallback callback) {
        final boolean hasAd;
        synchronized (Vungle.class) {
            hasAd = cached.remove(placementId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasAd) {
                    callback.onError(placementId, new IllegalStateException("no ad cached"));
                    return;
                }
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            }
        });
    }
}
