/*
 * Serves as the public face of the ad SDK. Its init forwards to the internal singleton, and
 * initialize() repeats init with the key saved in preferences. It also keeps an application
 * context and answers the SDK-wide questions its parts ask: custom segment properties, GDPR
 * applicability, user id and purchase count.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ChocolateInternal;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.GdprUtil;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

/**
 * Public entry of the SDK: init with the app's key, and the SDK-wide values its parts read.
 */
public class Chocolate {
    private static Context appContext;

    public static void init(Context context, String apiKey, InitCallback callback) {
        // Casts the application context to Application, so the context passed in must belong to a
        // running application.
        ChocolateInternal.getInstance().init((Application) context.getApplicationContext(), context, apiKey, callback);
    }

    /** Init with the key stored by an earlier init. */
    public static void initialize(Context context) {
        // The saved key is null when no key was ever stored; that null is passed to init as is,
        // and no callback reports the result.
        if (!isInitialized())
            init(context, LVDOAdUtil.getApiKey(context), null);
    }

    public static boolean isInitialized() {
        return ChocolateInternal.getInstance().isInitialized();
    }

    /** Keeps the application context for the SDK's later use. */
    public static void setAppContext(Context context) {
        // Keeps the application context rather than the caller's own, so an activity passed in is
        // not held.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        // Null until setAppContext has been called.
        return appContext;
    }

    public static JSONObject getAllCustomSegmentProperties(Context context) {
        return ChocolateInternal.getAllCustomSegmentProperties(context);
    }

    /**
     * The publisher's user id for the partners. Nothing hands the SDK one (the app passes its user
     * id only to LVDORewardedAd.showRewardAd), so there is none.
     */
    public static String getUserId(Context context) {
        return null;
    }

    public static boolean isSubjectToGDPR(Context context) {
        return GdprUtil.isGdprApplicable(context);
    }

    /** The SDK records no in-app purchases, so the total sent is 0. */
    public static int getTotalInAppPurchases(Context context) {
        return 0;
    }
}
