// Stand-in for the Tapjoy SDK's TapjoyConnectCore (not served; it would reach Tapjoy's servers): the context
// Tapjoy was connected with (Tapjoy.connect sets it); null until something connects.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnectCore {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context connected) {
        context = connected;
    }
}
