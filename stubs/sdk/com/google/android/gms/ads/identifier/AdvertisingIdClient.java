// Stand-in for Google Play services' AdvertisingIdClient (not served): the device's ad-tracking choice, here a
// device that has not limited ad tracking.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(false);
    }

    public static final class Info {
        private final boolean limitAdTrackingEnabled;

        public Info(boolean limitAdTrackingEnabled) {
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
