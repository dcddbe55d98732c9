/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each setter writes its
 * single key with apply, which updates memory at once and the disk later, so a read right after a
 * set returns the new value.
 */
package com.belvera.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one file shared with add.Native.com.admodule.StoreUserData. Unset keys
 * read as "", false and 0.
 */
public class StoreUserData {
    private static final String PREF_NAME = "user_data";
    SharedPreferences pref;

    public StoreUserData(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /**
     * Logout: every stored value goes.
     */
    public void clearData(Activity activity) {
        // Opens the file by name through the given activity rather than through pref; it is the
        // same named file, so later reads through pref find it empty.
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
