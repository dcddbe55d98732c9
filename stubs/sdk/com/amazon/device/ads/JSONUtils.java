// Stand-in for the Amazon ad SDK's internal JSONUtils (not served): puts values into and reads them from a
// JSONObject, with a fallback when a key is missing.
package com.amazon.device.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static void put(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // only a null key throws, and the callers pass fixed keys
        }
    }

    public static class JSONUtilities {
        public void put(JSONObject json, String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // only a null key throws, and the callers pass fixed keys
            }
        }

        public void put(JSONObject json, String key, boolean value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // only a null key throws, and the callers pass fixed keys
            }
        }

        public Boolean getBooleanFromJSON(JSONObject json, String key, Boolean defaultValue) {
            return json.has(key) ? json.optBoolean(key, defaultValue) : defaultValue;
        }

        public String getStringFromJSON(JSONObject json, String key, String defaultValue) {
            return json.optString(key, defaultValue);
        }
    }
}
