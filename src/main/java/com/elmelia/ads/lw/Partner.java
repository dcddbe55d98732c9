/*
 * Holds one partner entry read from a JSON object, with a fixed default for each absent key. Only
 * the constructor reads JSON. The getters then expose the values, and the four setters let later
 * code rewrite the yield, priority, mediator class and ad type. A Partner therefore reflects its
 * object at construction plus any setter calls made since.
 */
package com.elmelia.ads.lw;

import org.json.JSONObject;

/**
 * One partner entry of the ad server config: who serves the ad, for which ad type, with which
 * keys, and the priority and yield used in the auction.
 */
public class Partner {
    private String partnerName;
    private String partnerId;
    private String type;
    private String sdkKey;
    private float floor;
    private String zoneId;
    private String adPlacement;
    private String adUnitId;
    private String adUrl;
    private float efficiency;
    private int priority;
    private String yield;
    private String mediatorClassName;

    /**
     * Every key is optional. A missing string key leaves null, except yield, which falls back to
     * "0". Floor and priority fall back to 0, and efficiency falls back to -1, so an efficiency of
     * -1 reads the same as an absent key.
     */
    public Partner(JSONObject json) {
        partnerName = json.optString("partner_name", null);
        partnerId = json.optString("partner_id", null);
        type = json.optString("ad_type", null);
        sdkKey = json.optString("sdk_key", null);
        // optDouble yields a double and the cast narrows it to float, so a value such as 0.1 is
        // kept as the nearest float, 0.1f.
        floor = (float) json.optDouble("floor", 0);
        zoneId = json.optString("zone_id", null);
        adPlacement = json.optString("ad_placement", null);
        adUnitId = json.optString("ad_unit_id", null);
        adUrl = json.optString("ad_url", null);
        efficiency = (float) json.optDouble("efficiency", -1);
        priority = json.optInt("priority", 0);
        yield = json.optString("yield", "0");
        mediatorClassName = json.optString("mediator_class", null);
    }

    public String getPartnerName() { return partnerName; }

    public String getPartnerId() { return partnerId; }

    public String getType() { return type; }

    public String getSdkKey() { return sdkKey; }

    public float getFloor() { return floor; }

    public String getZoneId() { return zoneId; }

    public String getAdPlacement() { return adPlacement; }

    public String getAdUnitId() { return adUnitId; }

    /**
     * Returns the stored ad URL whatever its scheme; isAdURLSecure is the method that checks for
     * https.
     */
    public String getAdURLSecure() { return adUrl; }

    public boolean isAdURLSecure() { return adUrl != null && adUrl.startsWith("https://"); }

    public float getEfficiency() { return efficiency; }

    /** Yield (CPM) as sent to the tracker. */
    public String getYield() { return yield; }

    public void setYield(String yield) { this.yield = yield; }

    /** Priority; higher wins first. */
    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    /** Mediator class name in com.elmelia.ads.lw. */
    public String getMediatorClassName() { return mediatorClassName; }

    public void setMediatorClassName(String className) { this.mediatorClassName = className; }

    /** Sets the ad type ("interstitial", "rewardvideo", "inview", "preroll"). */
    public void setType(String type) { this.type = type; }
}
