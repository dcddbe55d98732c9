// Stand-in for the Amazon ad SDK's internal Settings (not served): the SDK's process-wide settings. Nothing
// sets one here, so b(key, default, type) answers the default.
package com.amazon.device.ads;

import android.content.Context;

public class Settings {
    private static final Settings instance = new Settings();

    public static Settings oT() {
        return instance;
    }

    /** Hands the settings the app's context; there is nothing stored to read from it here. */
    public void Q(Context context) {
    }

    public <T> T b(String key, T defaultValue, Class<T> type) {
        return defaultValue;
    }
}
