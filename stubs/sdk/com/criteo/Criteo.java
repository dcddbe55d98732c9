// Stand-in for the Criteo SDK's Criteo class (the real SDK reaches Criteo's ad servers): its init, the ad types
// and the listener of an ad. failLoads makes every interstitial and banner request report onAdRequestFailed,
// so the mediation's fallback runs.
package com.criteo;

import android.content.Context;

public class Criteo {
    public static boolean failLoads;

    /** Init; nothing is set up here. */
    public static void a(Context context) {
    }

    public enum ADType {
        INTERSTITIAL, BANNER
    }

    public interface OnCriteoAdListener {
        void onAdClicked(ADType adType);

        void onAdClosed(ADType adType);

        void onAdDisplayNoAd(ADType adType);

        void onAdDisplayed(ADType adType);

        void onAdFetched(ADType adType);

        void onAdRequest(ADType adType);

        void onAdRequestFailed(ADType adType);

        void onAdRequestFiltered(ADType adType);
    }
}
