/*
 * Abstract base that each partner subclass extends. The mediation manager fills in request data,
 * listeners and tracking ids through the setters, then calls loadAd, which dispatches on the
 * partner's type to a load or show method the subclass implements. Subclasses report results
 * through whichever listener matches that type. Auction bookkeeping (status, error code, fill
 * flag, elapsed time, ids and URLs) lives in private fields the manager reads back, and
 * isAdReadyToShow reports the fill flag.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.MediaController;

import java.util.ArrayList;
import java.util.List;

/**
 * One partner adapter taking part in an auction. The mediation manager configures it, loadAd()
 * fetches the ad for the partner's ad type, and the auction state (status, fill, elapsed time)
 * is kept here for the winner pick and tracking.
 */
public abstract class Mediator {
    /**
     * Public so managers and ad classes can read the partner directly; it is also the first entry
     * of mPartners.
     */
    public Partner mPartner;
    protected Context mContext;
    protected MediationInterstitialListener mInterstitialListener;
    protected MediationRewardVideoListener mMediationRewardVideoListener;
    protected MediationBannerListener mBannerListener;
    protected MediationPrerollVideoListener mPrerollVideoListener;
    protected LVDOAdRequest mLvdoAdRequest;
    protected LVDOAdSize mLvdoAdSize;
    protected String mAdUnitID;
    protected MediaController mMediaController;
    /**
     * addPartner appends further partners, duplicates included.
     */
    protected List<Partner> mPartners = new ArrayList<>();
    protected String mAdTag;
    protected boolean mPrefetch;
    protected boolean mForceRefresh;
    /**
     * The view to display; LVDOBannerAd.show reads it directly from the winner.
     */
    protected View mView;
    private String requestId;
    private String auctionId;
    private String sessionId;
    private String trackingUrl;
    private String impressionOrClickTrackingUrl;
    private String partnerExtras;
    /**
     * Null until the manager sets a state, and toString then prints null.
     */
    private LVDOConstants.AuctionState status;
    private LVDOConstants.LVDOErrorCode errorCode;
    private boolean filled;
    private long elapsed;

    public Mediator(Partner partner, Context context) {
        mPartner = partner;
        mContext = context;
        // mPartners holds at least this partner from construction on.
        mPartners.add(partner);
    }

    protected abstract void showBannerAd();

    public abstract void showInterstitialAd();

    protected abstract void showRewardedAd();

    protected abstract void showNativeAd();

    protected abstract void loadInterstitialAd();

    protected abstract void loadRewardedAd();

    protected abstract void clear();

    public abstract void pause();

    public abstract void resume();

    /**
     * Pushdown ads reuse the banner path unless a subclass overrides this.
     */
    protected void showPushdownAd() {
        showBannerAd();
    }

    /**
     * Default for partners without preroll support: it logs and reports NO_FILL with a null view,
     * so the auction still gets an outcome.
     */
    protected void loadPreRollAd() {
        ElmeliaLogger.w("Mediator", "preroll not supported by " + mPartner.getPartnerName());
        if (mPrerollVideoListener != null)
            mPrerollVideoListener.onPrerollAdFailed(this, null, LVDOConstants.LVDOErrorCode.NO_FILL);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void showPreRollAd(PreRollVideoAd view) {
    }

    public void init(Context context, List<Partner> partners) {
    }

    /** Background prefetch through the partner's own SDK, which its init starts. */
    public void nativePrefetch(Context context, List<Partner> partners) {
        // Defaults to init, which is empty here, so prefetch does nothing unless a subclass
        // overrides one of the two.
        init(context, partners);
    }

    public boolean isAdReadyToShow() {
        // Returns the flag from setFilled, which is false until it is set.
        return filled;
    }

    public boolean isConcurrentRequestAllowed(String adType) {
        // By default a mediator refuses concurrent requests for every ad type.
        return false;
    }

    public boolean isGDPRReady() {
        return false;
    }

    public int minSDKIntVersion() {
        // JELLY_BEAN is API level 16, the lowest level this default allows.
        return Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Fetches the ad for the ad type set on the partner. */
    public void loadAd() {
        String type = mPartner.getType();
        // Type "inview" calls showBannerAd at once, and any unrecognized type, null included,
        // falls through to loadInterstitialAd.
        if ("rewardvideo".equals(type)) {
            loadRewardedAd();
        } else if ("inview".equals(type)) {
            showBannerAd();
        } else if ("preroll".equals(type)) {
            loadPreRollAd();
        } else {
            loadInterstitialAd();
        }
    }

    public void addPartner(Partner partner) { mPartners.add(partner); }

    public void setAdSize(LVDOAdSize adSize) { mLvdoAdSize = adSize; }

    public void setAdUnitId(String adUnitId) { mAdUnitID = adUnitId; }

    public void setAdRequest(LVDOAdRequest adRequest) { mLvdoAdRequest = adRequest; }

    public void setMediaController(MediaController mediaController) { mMediaController = mediaController; }

    public void setStatus(LVDOConstants.AuctionState status) { this.status = status; }

    public void setElapsed(long elapsed) { this.elapsed = elapsed; }

    public void setFilled(boolean filled) { this.filled = filled; }

    public void setBannerListener(MediationBannerListener listener) { mBannerListener = listener; }

    public void setInterstitialListener(MediationInterstitialListener listener) { mInterstitialListener = listener; }

    public void setRewardVideoListener(MediationRewardVideoListener listener) { mMediationRewardVideoListener = listener; }

    public void setPrerollVideoListener(MediationPrerollVideoListener listener) { mPrerollVideoListener = listener; }

    /** Request (auction) id the tracking items are grouped by. */
    public String getRequestId() { return requestId; }

    public void setRequestId(String requestId) { this.requestId = requestId; }

    public void setForceRefresh(boolean forceRefresh) { mForceRefresh = forceRefresh; }

    /** Auction secret sent with tracking. */
    public String getAuctionId() { return auctionId; }

    public void setAuctionId(String auctionId) { this.auctionId = auctionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public LVDOConstants.AuctionState getStatus() { return status; }

    public void setAdTag(String adTag) { mAdTag = adTag; }

    /** Tracker endpoint of the auction. */
    public String getTrackingUrl() { return trackingUrl; }

    public void setTrackingUrl(String trackingUrl) { this.trackingUrl = trackingUrl; }

    public long getElapsed() { return elapsed; }

    public void setPartnerExtras(String partnerExtras) { this.partnerExtras = partnerExtras; }

    /**
     * LVDOBannerAd.show later moves the view stored here into the banner.
     */
    public void saveView(View view) { mView = view; }

    public void setErrorCode(LVDOConstants.LVDOErrorCode errorCode) { this.errorCode = errorCode; }

    public void setImpressionOrClickTrackingUrl(String url) { impressionOrClickTrackingUrl = url; }

    public void setPrefetch(boolean prefetch) { mPrefetch = prefetch; }

    @Override
    public String toString() {
        // A partner named "x" with no status or error set prints "x status: null error: null".
        return mPartner.getPartnerName() + " status: " + status + " error: " + errorCode;
    }
}
