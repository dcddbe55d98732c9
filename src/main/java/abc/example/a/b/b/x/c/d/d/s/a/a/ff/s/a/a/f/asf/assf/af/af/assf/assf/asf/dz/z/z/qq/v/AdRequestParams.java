/*
 * Builds the JSON body of the auction config request in one JSONObject. The constructor writes the
 * unit id, ad type, size and SDK version, and each setter adds or replaces one more key.
 * getRequestJson returns that same object, not a copy, so later setter calls still change what a
 * caller already holds.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the auction config request.
 */
class AdRequestParams {
    private final JSONObject json = new JSONObject();
    private final String adUnitId;

    AdRequestParams(String adUnitId, String adType, String sizeKey, String sdkVersion) {
        this.adUnitId = adUnitId;
        put("ad_unit_id", adUnitId);
        put("ad_type", adType);
        put("size", sizeKey);
        put("sdk_version", sdkVersion);
    }

    private AdRequestParams put(String key, Object value) {
        try {
            // putOpt skips a null key or value, so a null argument leaves the key out of the body.
            // Setting a key again replaces its earlier value.
            json.putOpt(key, value);
        } catch (JSONException e) {
            // putOpt only throws for non-finite numbers, which are never passed here
        }
        return this;
    }

    /**
     * An int is always written, so an age of 0 still appears in the body, unlike a null string.
     */
    void setAge(int age) { put("age", age); }

    void setGender(String gender) { put("gender", gender); }

    void setDeviceInfo(String deviceInfo) { put("device_type", deviceInfo); }

    /**
     * This is the only setter that returns the builder, so only it can be chained.
     */
    AdRequestParams setAdvertisingId(String advertisingId) { return put("advertising_id", advertisingId); }

    void setAppInfo(JSONObject appInfo) { put("app_info", appInfo); }

    void setCustomSegmentProperties(JSONObject properties) { put("custom_segment_properties", properties); }

    void setAbTest(JSONObject abTest) { put("ab_test", abTest); }

    void setSessionCount(int sessionCount) { put("session_count", sessionCount); }

    void setTotalInAppPurchases(int total) { put("total_in_app_purchases", total); }

    JSONObject getRequestJson() { return json; }

    String getPlacementId() { return adUnitId; }
}
