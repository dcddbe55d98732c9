/*
 * Gives the SDK one logging front. Each method passes straight to android.util.Log at its level
 * with the caller's tag, and nothing is filtered or buffered here.
 */
package com.elmelia.ads.lw;

import android.util.Log;

/**
 * Log front for the SDK. Every call goes to android.util.Log under the caller's tag.
 */
public class ElmeliaLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs only the throwable, with an empty message, at info level.
     */
    public static void info(String tag, Throwable t) {
        Log.i(tag, "", t);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
