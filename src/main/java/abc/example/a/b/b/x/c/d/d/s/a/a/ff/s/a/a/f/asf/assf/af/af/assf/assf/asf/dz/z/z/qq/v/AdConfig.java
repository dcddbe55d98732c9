/*
 * Holds one ad request's auction settings as plain fields that the setters fill and the getters
 * read back, with no checks or parsing. Several getters return one field under another name, so a
 * value can reach callers through more than one method. adEnabled starts true, so fill is on
 * unless a config turns it off. Every other field is null, zero or false until it is set, and
 * getPartnerExtras returns something only when s2s is true.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.Partner;

import java.util.List;

/**
 * Auction config from the ad server: ids, caps, pacing and the partners of one ad request. The
 * mediation manager reads some values under its own names (ad_enabled = fill, the auction id =
 * request id, the secret = auction id, the tracker endpoint = session id and partner config).
 */
class AdConfig {
    enum CapInterval { hour, day }

    private String auctionId;
    private String secret;
    private String coppa;
    private String trackerEndpoint;
    /**
     * Stays 0 until setCapLimit is called, and getCapLimit returns it unchanged.
     */
    private int capLimit;
    /**
     * Stays null until setCapInterval is called. Callers of getCapInterval must handle a config
     * that never set it.
     */
    private CapInterval capInterval;
    private int pace;
    /**
     * Defaults to true, so isFillEnabled and isAdEnabled both report true unless
     * setAdEnabled(false) runs.
     */
    private boolean adEnabled = true;
    private String rewardAdCompleteUrl;
    private boolean s2s;
    private List<Partner> partners;

    void setAuctionId(String auctionId) { this.auctionId = auctionId; }

    void setSecret(String secret) { this.secret = secret; }

    void setCoppa(String coppa) { this.coppa = coppa; }

    void setTrackerEndpoint(String trackerEndpoint) { this.trackerEndpoint = trackerEndpoint; }

    void setCapLimit(int capLimit) { this.capLimit = capLimit; }

    void setCapInterval(CapInterval capInterval) { this.capInterval = capInterval; }

    void setPace(int pace) { this.pace = pace; }

    void setAdEnabled(boolean adEnabled) { this.adEnabled = adEnabled; }

    void setRewardAdCompleteUrl(String rewardAdCompleteUrl) { this.rewardAdCompleteUrl = rewardAdCompleteUrl; }

    void setS2s(boolean s2s) { this.s2s = s2s; }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in
     * getPartners.
     */
    void setPartners(List<Partner> partners) { this.partners = partners; }

    List<Partner> getPartners() { return partners; }

    boolean isFillEnabled() { return adEnabled; }

    int getCapLimit() { return capLimit; }

    CapInterval getCapInterval() { return capInterval; }

    int getPace() { return pace; }

    boolean isAdEnabled() { return adEnabled; }

    String getRequestId() { return auctionId; }

    /**
     * Returns secret, not auctionId. The auctionId field is returned by getRequestId.
     */
    String getAuctionId() { return secret; }

    /**
     * getSessionId, getPartnerConfig and getImpressionOrClickTrackingUrl all return
     * trackerEndpoint, so the three values can never differ.
     */
    String getSessionId() { return trackerEndpoint; }

    String getPartnerConfig() { return trackerEndpoint; }

    String getImpressionOrClickTrackingUrl() { return trackerEndpoint; }

    /** Server-to-server reward settings, handed to the partners. */
    String getPartnerExtras() { return s2s ? rewardAdCompleteUrl : null; }

    String getCoppa() { return coppa; }
}
