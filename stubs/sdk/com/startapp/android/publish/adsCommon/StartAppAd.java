// Stand-in for the StartApp SDK's StartAppAd: the app builds these but never loads or shows one, and this
// stand-in has no splash ad to turn off.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }
}
