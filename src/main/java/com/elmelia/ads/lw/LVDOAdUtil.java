/*
 * Gathers the static helpers of the ad SDK. Work is routed to the main thread or a new thread, and
 * device and app details are read from Android services. The API key is stored and read in default
 * shared preferences, and raw resources are read as text. Trackers go out over HTTP, and auction
 * state moves to the tracking helper, ending with a final batch once an auction finishes.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TrackingHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.HttpMessage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Static helpers of the SDK: threads, device and app details, stored keys, raw resources and
 * auction tracking.
 */
public class LVDOAdUtil {
    /**
     * Bound to the main looper, so every task posted through it runs on the UI thread.
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once, before this method returns. From any other
        // thread it is queued and runs later, so callers must not expect its effects right away.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    /** Runs the task on the UI thread after the delay. */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread; a delay of 0 still waits for the queue.
        uiHandler.postDelayed(runnable, delayMillis);
    }

    /** Runs the task on a background thread. */
    public static void runInBackground(Runnable runnable) {
        // Starts a fresh thread for every call; there is no pool or limit.
        new Thread(runnable).start();
    }

    public static void log(String tag, String msg) {
        // Logs at verbose level.
        ElmeliaLogger.v(tag, msg);
    }

    /** Stores the app's API key. */
    public static void setApiKey(Context context, String appId) {
        // apply() writes asynchronously, but the in-memory preferences update at once, so
        // getApiKey sees the new key right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.elmelia.ads.lw.API_KEY", appId).apply();
    }

    public static String getApiKey(Context context) {
        // Null when no key has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.API_KEY", null);
    }

    /** Placement used for prefetching: the app's API key. */
    public static String getPrefetchPlacement(Context context) {
        return getApiKey(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when the connectivity service is missing or there is no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tablet: a large or extra-large screen layout. */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits of screenLayout. Since the size constants rise from
        // small to extra-large, the comparison counts both large and extra-large as tablets.
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Device type sent to the ad server. */
    public static String getDeviceType(Context context) {
        return isTablet(context) ? "tablet" : "phone";
    }

    /** Advertising ID; blocks, so call it off the main thread. */
    public static String getAdvertisingId(Context context) throws Exception {
        // The call may throw, for example when Play services are unavailable; the exception
        // reaches the caller.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }

    /** Device ID used when there is no advertising ID. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When the system returns no ANDROID_ID, the literal "na" is sent instead.
        return id != null ? id : "na";
    }

    public static JSONObject getAppInfo(Context context) {
        JSONObject info = new JSONObject();
        // If the package lookup throws, the error is logged and the object returns empty, since
        // nothing has been put yet.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("bundle", context.getPackageName());
            info.put("version", packageInfo.versionName);
        } catch (Exception e) {
            ElmeliaLogger.e("LVDOAdUtil", "app info failed", e);
        }
        return info;
    }

    public static int toInt(Integer age) {
        return age;
    }

    /** Request targeting as a JSON string; "{}" when nothing is set. */
    public static String getTargetingParams(LVDOAdRequest adRequest, Context context) {
        // putOpt skips null values, so only the fields that are set appear. Only requester, app
        // name, app domain, category and age are written; other request fields are not sent.
        JSONObject params = new JSONObject();
        try {
            params.putOpt("requester", adRequest.getRequester());
            params.putOpt("appName", adRequest.getAppName());
            params.putOpt("appDomain", adRequest.getAppDomain());
            params.putOpt("category", adRequest.getCategory());
            params.putOpt("age", adRequest.getAge());
        } catch (Exception e) {
            ElmeliaLogger.e("LVDOAdUtil", "target params failed", e);
        }
        return params.toString();
    }

    public static String readRawResource(Context context, int rawId) throws Exception {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            // The "\A" delimiter matches only at the input's start, so the whole stream comes back
            // as one token; an empty resource yields "". The try block closes the stream.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** Sends one tracker: a GET, or a POST when a body is given. */
    public static void sendTracker(String url, String partner, String postBody) throws Exception {
        HttpMessage message = new HttpMessage(url);
        ElmeliaLogger.d("LVDOAdUtil", partner + " tracker: " + url);
        // With no body the tracker is fetched with a GET, and its response is read and then
        // dropped.
        if (postBody == null) {
            message.getString();
        } else {
            message.post(postBody);
        }
    }

    /** Tracks the mediator's current auction status. */
    public static void track(Mediator mediator) {
        TrackingHelper.track(mediator.mContext, mediator);
    }

    public static void track(Mediator mediator, String measure) {
        TrackingHelper.track(mediator.mContext, mediator, measure);
    }

    /** Sends the auction's final tracking batch. */
    public static void sendFinalTracking(List<Mediator> mediators, boolean prefetch, String adType) {
        if (!mediators.isEmpty()) {
            ElmeliaLogger.d("LVDOAdUtil", "final tracking " + adType + " prefetch: " + prefetch);
            // Sends nothing for an empty list. Otherwise the first mediator's context serves for
            // the whole batch.
            TrackingHelper.sendImmediate(mediators.get(0).mContext, mediators);
        }
    }

    /** Releases the mediators' ads. */
    public static void clearMediators(List<Mediator> mediators) {
        for (Mediator mediator : mediators) {
            mediator.clear();
        }
    }

    public static LVDOConstants.AuctionState getStatusForError(LVDOConstants.LVDOErrorCode errorCode) {
        // Only NETWORK_ERROR is reported as a timeout; every other code, including a null one,
        // becomes ad-not-available.
        return errorCode == LVDOConstants.LVDOErrorCode.NETWORK_ERROR ? LVDOConstants.AuctionState.TIMEOUT : LVDOConstants.AuctionState.AD_NOT_AVAILABLE_AFTER_AUCTION;
    }

    public static String getTimestamp() {
        // Returns epoch milliseconds as decimal text.
        return Long.toString(System.currentTimeMillis());
    }

    public static void reportEvent(Mediator mediator, String event) {
        // A null mediator is ignored, so nothing is tracked.
        if (mediator != null) track(mediator, event);
    }

    public static View getViewParent(View view) {
        ViewParent parent = view.getParent();
        // Returns null when the parent is not a View, such as the view root, or when there is no
        // parent.
        return parent instanceof View ? (View) parent : null;
    }

    /** Percentage of the view's area visible inside the parent. */
    public static float getViewDisplayPercentage(View view, View parent) {
        Rect visible = new Rect();
        // Returns 0 for a view with no size or no visible part, which also avoids dividing by
        // zero.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getLocalVisibleRect(visible)) {
            return 0;
        }
        // The visible rect is in the view's own coordinates. For example, a 200x100 view with
        // 200x50 visible gives 100*200*50/20000 = 50.
        return 100f * visible.width() * visible.height() / (view.getWidth() * view.getHeight());
    }
}
