/*
 * Stand-in for Google Play services' AdvertisingIdClient (advertising ID lookup), which is not
 * served on Maven Central. It gives one random advertising ID per process and no
 * limit-ad-tracking, as a device without an opt-out would.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info info = new Info(UUID.randomUUID().toString(), false);

    /**
     * Works on any thread, while the Google Play services call throws IllegalStateException on the
     * main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return info;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
