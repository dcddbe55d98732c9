// Stand-in for the Amazon ad SDK's internal AndroidTargetUtils (not served): cj(level) tells whether the
// device runs at least that Android API level.
package com.amazon.device.ads;

import android.os.Build;

public class AndroidTargetUtils {
    public static boolean cj(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
