// Stand-in for the Tapjoy SDK's TapjoyConnectCore (not served; it would reach Tapjoy's servers): the context
// Tapjoy was connected with, null until a connect sets it.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnectCore {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
