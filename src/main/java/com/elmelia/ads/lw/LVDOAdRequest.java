/*
 * Collects targeting and app details for an ad request. The constructor fixes the bundle from the
 * context's package name. Setters fill the other strings, the COPPA setting is stored as text, and
 * the partner list starts empty and is filled through its live getter. Fields that are never set
 * stay null.
 */
package com.elmelia.ads.lw;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Targeting and app details sent with an ad request.
 */
public class LVDOAdRequest {
    public enum LVDOGender { MALE, FEMALE }

    public enum COPPA { ENABLE, DISABLE }

    private String appStoreUrl;
    private String requester;
    private String appDomain;
    private String appName;
    private String appBundle;
    private String category;
    private String publisherDomain;
    private String userAgent;
    private Integer age;
    private LVDOGender gender;
    private String coppa;
    /**
     * Starts empty, never null.
     */
    private List<LVDOConstants.PARTNER> partnerNames = new ArrayList<>();

    /**
     * The bundle has no setter, so it is always the package name of the context given here.
     */
    public LVDOAdRequest(Context context) {
        appBundle = context.getPackageName();
    }

    public void setAppStoreUrl(String appStoreUrl) { this.appStoreUrl = appStoreUrl; }

    public void setRequester(String requester) { this.requester = requester; }

    public void setAppDomain(String appDomain) { this.appDomain = appDomain; }

    public void setAppName(String appName) { this.appName = appName; }

    public void setCategory(String category) { this.category = category; }

    public void setPublisherDomain(String publisherDomain) { this.publisherDomain = publisherDomain; }

    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }

    public String getAppStoreUrl() { return appStoreUrl; }

    public String getRequester() { return requester; }

    public String getAppDomain() { return appDomain; }

    public String getAppName() { return appName; }

    public String getAppBundle() { return appBundle; }

    public String getCategory() { return category; }

    public String getPublisherDomain() { return publisherDomain; }

    public String getUserAgent() { return userAgent; }

    public Integer getAge() { return age; }

    public LVDOGender getGender() { return gender; }

    /** "true" or "false" once set, null before. */
    public String getCOPPAConfig() { return coppa; }

    /**
     * Any value other than ENABLE, including null, stores "false"; for example, DISABLE gives
     * "false" and ENABLE gives "true".
     */
    public void setCOPPAConfig(COPPA coppa) { this.coppa = coppa == COPPA.ENABLE ? "true" : "false"; }

    /**
     * Returns the list itself, not a copy, so partners that callers add are kept in this request.
     */
    public List<LVDOConstants.PARTNER> getPartnerNames() { return partnerNames; }
}
