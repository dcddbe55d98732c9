// Stand-in for the Amazon Mobile Ads SDK's AdRegistration (the real SDK reaches Amazon's ad servers): the app
// key and test mode that apply to every ad. failLoads makes every load report onAdFailedToLoad, so the
// mediation's fallback runs; a load without an app key fails too.
package com.amazon.device.ads;

public class AdRegistration {
    public static boolean failLoads;

    private static String appKey;
    private static boolean testing;

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * This flag is never read in this stub, so loads behave the same either way, whereas the real
     * SDK then serves test ads.
     */
    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }

    /** Why a load made now fails, or null when it can be filled. */
    static String loadError() {
        if (failLoads) {
            return "No fill";
        }
        return appKey == null || appKey.isEmpty() ? "No app key" : null;
    }
}
