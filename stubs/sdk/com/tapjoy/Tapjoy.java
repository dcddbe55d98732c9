// Stand-in for the Tapjoy SDK's Tapjoy class: connect() succeeds on the main looper for any SDK key given (no
// server is reached) and keeps the context in TapjoyConnectCore; placements come from getPlacement().
// failLoads makes every content request report onRequestFailure, so the mediation's fallback runs. No
// currency server exists here, so a balance query reports a failure.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Hashtable;

public class Tapjoy {
    public static boolean failLoads;

    static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean connected;

    /**
     * flags is ignored; Tapjoy reads connect flags such as logging from it.
     */
    public static boolean connect(final Context context, final String sdkKey, Hashtable<String, ?> flags,
                                  final TJConnectListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(sdkKey)) {
                    listener.onConnectFailure();
                    return;
                }
                TapjoyConnectCore.setContext(context);
                connected = true;
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Keeps nothing; Tapjoy uses this activity to present content.
     */
    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void setUserID(String userId) {
    }

    /**
     * Drops the listener, so onEarnedCurrency never fires as Tapjoy's would.
     */
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetCurrencyBalanceResponseFailure("no currency server");
            }
        });
    }

    public static void endSession() {
    }
}
