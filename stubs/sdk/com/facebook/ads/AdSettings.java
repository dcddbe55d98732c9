// Stand-in for Facebook Audience Network's AdSettings. failLoads makes every load report AdError.NO_FILL, so a
// run can drive the app's fallback chains.
package com.facebook.ads;

public class AdSettings {
    public static boolean failLoads;
}
