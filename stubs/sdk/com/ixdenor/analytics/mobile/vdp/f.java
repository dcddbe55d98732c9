// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): the base of a video
// tracker. Subclasses watch a player (f) and hand their events to dispatchEvent, which turns each into JSON;
// the measurement servers are not reached here, so the JSON is only logged. Tracking ends with a complete or
// stopped event.
package com.ixdenor.analytics.mobile.vdp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

abstract class f<T> {
    /** The main thread's handler that runs the progress checks. */
    protected final Handler d = new Handler(Looper.getMainLooper());
    /** The tracked player, or an empty reference while there is none. */
    protected WeakReference<T> f = new WeakReference<>(null);
    /** The quartile events, in playback order. */
    protected final MoatAdEventType[] b = {MoatAdEventType.AD_EVT_FIRST_QUARTILE, MoatAdEventType.AD_EVT_MID_POINT,
            MoatAdEventType.AD_EVT_THIRD_QUARTILE};
    /** The quartile events already sent. */
    protected final Map<MoatAdEventType, Integer> c = new EnumMap<>(MoatAdEventType.class);
    private final String partnerCode;
    private boolean ended;

    f(String partnerCode, a_2 info, ao adEnv) {
        this.partnerCode = partnerCode;
    }

    /** The player's volume, 0 to 1. */
    abstract double d();

    /** Starts tracking. */
    protected void b() {
        ended = false;
    }

    /** Whether tracking has ended. */
    boolean e() {
        return ended;
    }

    /** Whether the playhead is within the last second of the duration (both in ms). */
    boolean a(int playhead, int duration) {
        return duration - playhead <= 1000;
    }

    protected JSONObject a(MoatAdEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("partnerCode", partnerCode);
            json.put("type", event.eventType.name());
            json.put("playhead", event.adPlayhead);
            json.put("volume", event.adVolume);
        } catch (JSONException e) {
            // fixed keys never throw
        }
        return json;
    }

    void dispatchEvent(MoatAdEvent event) {
        JSONObject json = a(event);
        if (event.eventType == MoatAdEventType.AD_EVT_COMPLETE || event.eventType == MoatAdEventType.AD_EVT_STOPPED) {
            ended = true;
        }
        Log.d("VideoTracker", json.toString());
    }
}
