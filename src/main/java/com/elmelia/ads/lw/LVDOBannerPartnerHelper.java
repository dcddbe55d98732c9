/*
 * Holds at most one View per partner name in a static map shared by the whole process; put
 * replaces any earlier view stored under the same name.
 */
package com.elmelia.ads.lw;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of one loaded banner view per partner name.
 */
public class LVDOBannerPartnerHelper {
    private static final Map<String, View> views = new HashMap<>();

    /**
     * Static synchronized methods lock on the class, so access from several threads is serialized;
     * get returns null for an unknown name.
     */
    public static synchronized View get(String partnerName) {
        return views.get(partnerName);
    }

    public static synchronized void put(String partnerName, View view) {
        views.put(partnerName, view);
    }
}
