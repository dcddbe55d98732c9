// Stand-in for the StartApp SDK's StartAppSDK (not served; it would reach StartApp's servers). No StartApp ad
// is ever loaded here, so init has nothing to set up.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAdsEnabled) {
    }
}
