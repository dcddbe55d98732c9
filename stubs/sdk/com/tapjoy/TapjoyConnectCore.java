// Stand-in for the Tapjoy SDK's TapjoyConnectCore (not served; it would reach Tapjoy's servers): the context
// Tapjoy was connected with. Nothing connects to Tapjoy here, so it is null.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnectCore {
    public static Context getContext() {
        return null;
    }
}
