// Stand-in for the OneSignal push SDK (not served; it would reach OneSignal's servers): keeps the tags and the
// email the app sends, in memory, for a run to read.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    public static final Map<String, String> tags = new HashMap<>();
    public static String email;

    public static void sendTag(String key, String value) {
        // Stores empty values too; OneSignal deletes such tags.
        tags.put(key, value);
    }

    public static void setEmail(String email) {
        OneSignal.email = email;
    }
}
