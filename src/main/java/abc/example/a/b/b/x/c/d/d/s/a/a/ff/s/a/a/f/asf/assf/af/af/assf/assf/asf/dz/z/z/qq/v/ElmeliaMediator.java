/*
 * Adapts one ad partner to the mediation framework by turning every ad format into a VAST request.
 * Banner, native and pushdown requests all go through showVastAd. It reuses a cached banner view
 * when one exists and otherwise loads an "inview" VAST URL into a new VastBannerView. Interstitial
 * and rewarded ads share loadFullScreenAd, while preroll is loaded by loadPreRollAd and later
 * attached by showPreRollAd. Each loader puts a process-wide user agent on the request, builds the
 * URL through UrlBuilder and hands it to a VastAdFetcherTask, whose callback stores the parsed
 * result in this object's fields. The show, clear and readiness methods read those fields, so a
 * show call depends on its matching load having succeeded first.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOBannerPartnerHelper;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MVDOMediaPlayer;
import com.elmelia.ads.lw.MVDOVastXmlParser;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.PreRollVideoAd;
import com.elmelia.ads.lw.ElmeliaLogger;

/**
 * Mediator for the Elmelia partner. Banner, native, pushdown, interstitial, rewarded and preroll
 * ads are all fetched as VAST. It also takes VPAID session state and priority/yield values from
 * the parsed response.
 */
public class ElmeliaMediator extends Mediator implements AdSessionView.AdSessionListener, PriorityYieldListener {

    private static final String LOG_TAG = "ElmeliaMediator";

    /**
     * Comes either from the partner's banner cache or from a fresh VAST load in showVastAd;
     * isAdReadyToShow and clear read it.
     */
    private VastBannerView bannerView;
    /**
     * Created only inside the full-screen parse callback, and used by both showInterstitialAd and
     * showRewardedAd.
     */
    private ElmeliaInterstitial interstitialView;
    /**
     * Static, so one user agent string serves every mediator instance in the process once the
     * first one has fetched it.
     */
    private static String userAgent;
    /**
     * A preroll load fills only one of prerollView and prerollPlayer, chosen by
     * vastParser.isVpaid, and the same flag later picks which one showPreRollAd attaches.
     */
    private AdSessionView prerollView;
    private MVDOMediaPlayer prerollPlayer;
    private MVDOVastXmlParser vastParser;

    ElmeliaMediator(Partner partner, Context context) {
        super(partner, context);
        ElmeliaLogger.d("medlogs", partner.getPartnerName() + " has been initialized");
    }

    @Override
    protected void showBannerAd() {
        showAd(false);
    }

    @Override
    protected void showNativeAd() {
        showAd(true);
    }

    @Override
    protected void loadInterstitialAd() {
        loadFullScreenAd(false);
    }

    @Override
    public void showInterstitialAd() {
        interstitialView.show();
    }

    @Override
    protected void showPushdownAd() {
        showAd(false);
    }

    @Override
    protected void loadPreRollAd() {
        // When there is no ad request, the URL is built without setting a user agent on it.
        if (null != mLvdoAdRequest) {
            mLvdoAdRequest.setUserAgent(getUserAgent());
        }
        String url = UrlBuilder.buildVastUrl(
                mPartner.getAdURLSecure(),
                mAdUnitID,
                mContext,
                "preroll",
                getAdRequestExtras(mLvdoAdRequest),
                mLvdoAdRequest, mLvdoAdSize);
        VastAdFetcherTask vastAdFetcherTask = new VastAdFetcherTask(mContext, new VastAdFetcherTask.FetchListener() {
            @Override
            public void onVastParsed(MVDOVastXmlParser xml) {
                vastParser = xml;
                // VPAID responses play in an AdSessionView that starts on its own, with sound on
                // and controls hidden. Its state changes come back through onVPAIDAdStateChanged.
                if(vastParser.isVpaid){
                    prerollView = new AdSessionView(mContext);
                    prerollView.setSessionListener(ElmeliaMediator.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPrerollVideoListener != null) {
                                mPrerollVideoListener.onPrerollAdClicked(ElmeliaMediator.this, prerollView);
                            }
                        }
                    });
                    prerollView.setAutoStart(true);
                    prerollView.setMuted(false);
                    prerollView.setControlsVisible(false);
                    prerollView.loadAd(vastParser.vastData);
                    if (mPrerollVideoListener != null) {
                        mPrerollVideoListener.onPrerollAdLoaded(ElmeliaMediator.this, prerollView);
                    }
                }else{
                    // Non-VPAID responses play in a media player whose events
                    // ElmeliaPrerollListener forwards to the mediation listener.
                    prerollPlayer = new MVDOMediaPlayer(mContext, "preroll");
                    ElmeliaPrerollListener prerollListener = new ElmeliaPrerollListener(
                            ElmeliaMediator.this,
                            mPartner,
                            mPrerollVideoListener);
                    prerollPlayer.setAdListener(prerollListener);
                    prerollPlayer.setOwner(ElmeliaMediator.this);
                    prerollPlayer.setVastParser(xml);
                    if (mPrerollVideoListener != null) {
                        mPrerollVideoListener.onPrerollAdLoaded(ElmeliaMediator.this, prerollPlayer);
                    }
                }
            }

            @Override
            public void onFetchError(LVDOConstants.LVDOErrorCode errorCode) {
                // A failed fetch has no view to report, so null is passed.
                if (mPrerollVideoListener != null)
                    mPrerollVideoListener.onPrerollAdFailed(ElmeliaMediator.this, null, errorCode);
            }
        });
        // In debug mode the fetcher receives the literal "test vast" string instead of the built
        // URL.
        vastAdFetcherTask.execute(ChocolateInternal.debugEnabled ? "test vast" : url);
    }

    @Override
    public void showPreRollAd(PreRollVideoAd view) {
        // Needs loadPreRollAd to have parsed a response first, since vastParser and the matching
        // view are set only in that callback.
        if(vastParser.isVpaid){
            view.addView(prerollView);
            prerollView.startAd();
        }else{
            view.addView(prerollPlayer);
            prerollPlayer.play();
        }
    }

    @Override
    protected void loadRewardedAd() {
        loadFullScreenAd(true);
    }

    @Override
    protected void showRewardedAd() {
        interstitialView.show();
    }

    private void loadFullScreenAd(boolean isRewardedAd) {
        // An insecure partner URL fails the request at once with SECURITY_ERROR, reported to the
        // rewarded or interstitial listener depending on the flag, and nothing is fetched.
        if (!mPartner.isAdURLSecure()) {
            if (isRewardedAd) {
                mMediationRewardVideoListener.onRewardedVideoFailed(this, null, LVDOConstants.LVDOErrorCode.SECURITY_ERROR);
            }else{
                mInterstitialListener.onInterstitialFailed(this, null, LVDOConstants.LVDOErrorCode.SECURITY_ERROR);
            }
            return;
        }

        if (null != mLvdoAdRequest) {
            mLvdoAdRequest.setUserAgent(getUserAgent());
        }
        // The placement string sent in the URL is "rewardvideo" for rewarded ads and
        // "interstitial" otherwise.
        String url = UrlBuilder.buildVastUrl(
                mPartner.getAdURLSecure(),
                mAdUnitID,
                mContext,
                isRewardedAd ? "rewardvideo" : "interstitial",
                getAdRequestExtras(mLvdoAdRequest),
                mLvdoAdRequest, mLvdoAdSize);
        ElmeliaLogger.d(LOG_TAG, "CHOC AD URL = " + url);
        VastAdFetcherTask vastAdFetcherTask = new VastAdFetcherTask(mContext, new VastAdFetcherTask.FetchListener() {
            @Override
            public void onVastParsed(MVDOVastXmlParser xml) {
                // Priority and yield from the response reach the partner before the interstitial
                // is built, whether or not the ad is later shown.
                setPriority(xml.getPriority());
                setYield(xml.getYield());
                // The cast requires mContext to be an Activity, otherwise a ClassCastException is
                // thrown here.
                interstitialView = new ElmeliaInterstitial((Activity) mContext, isRewardedAd);
                ElmeliaInterstitialListener interstitialListener = isRewardedAd ? new ElmeliaInterstitialListener(
                        ElmeliaMediator.this,
                        mPartner,
                        mMediationRewardVideoListener): new ElmeliaInterstitialListener(
                        ElmeliaMediator.this,
                        mPartner,
                        mInterstitialListener);
                interstitialView.setListener(interstitialListener);
                interstitialView.setVastParser(xml);
            }

            @Override
            public void onFetchError(LVDOConstants.LVDOErrorCode errorCode) {
                if (isRewardedAd) {
                    mMediationRewardVideoListener.onRewardedVideoFailed(ElmeliaMediator.this, null, errorCode);
                }else{
                    mInterstitialListener.onInterstitialFailed(ElmeliaMediator.this, null, errorCode);
                }
            }
        });
        vastAdFetcherTask.execute(ChocolateInternal.debugEnabled ? "test vast" : url);
    }

    @Override
    public void setPriority(int priority) {
        ElmeliaLogger.v(LOG_TAG, "Priority In ElmeliaMediator : " + priority);
        // Zero and negative priorities are ignored, so the partner keeps its previous priority.
        if (priority > 0) {
            mPartner.setPriority(priority);
        }
    }

    @Override
    public void setYield(float yieldVal) {
        float partnerEff = mPartner.getEfficiency();
        ElmeliaLogger.v(LOG_TAG, "CPM : " + yieldVal + "EFF : " + partnerEff);
        // A negative yield is dropped. Otherwise it is scaled by a non-negative efficiency, so
        // yield 2.0 with efficiency 0.5 stores "1.0", while a negative efficiency leaves 2.0
        // unscaled.
        if (yieldVal >= 0) {
            if (partnerEff >= 0) {
                yieldVal = yieldVal * partnerEff;
            }
            ElmeliaLogger.v(LOG_TAG, "Final Yield Value In ElmeliaMediator  : " + yieldVal);
            mPartner.setYield(yieldVal + "");
        }
    }

    @Override
    protected void clear() {
        // Releases whichever views were created; any that were never loaded stay null and are
        // skipped.
        if (null != interstitialView) {
            interstitialView.close();
        }
        if (null != bannerView) {
            bannerView.destroy();
        }
        if (null != prerollPlayer) {
            prerollPlayer.removeAllViews();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isConcurrentRequestAllowed(String adPosition) {
        // "inview", the placement showVastAd requests, always allows concurrent requests, and
        // other positions defer to the base class.
        if (adPosition.equals("inview")) {
            return true;
        }
        return super.isConcurrentRequestAllowed(adPosition);
    }

    @Override
    public boolean isGDPRReady() {
        return true;
    }

    private void showAd(boolean isNativeAd) {
        showVastAd();
    }

    private void showVastAd() {
        ElmeliaLogger.d(LOG_TAG, "showAdVast");
        if (!mPartner.isAdURLSecure()) {
            if (mBannerListener != null) {
                mBannerListener.onBannerAdFailed(this, null, LVDOConstants.LVDOErrorCode.SECURITY_ERROR);
            }
            return;
        }
        String url;
        if (null != mLvdoAdRequest) {
            mLvdoAdRequest.setUserAgent(getUserAgent());
        }
        try {
            // A banner cached under the partner's name is reported as loaded right away, with no
            // network request.
            View cachedBanner = LVDOBannerPartnerHelper.get(mPartner.getPartnerName());
            if (null != cachedBanner) {
                ElmeliaLogger.d(LOG_TAG, "BannerCache. found banner view in cache: " + cachedBanner + " for key: " + mPartner.getPartnerName());
                bannerView = (VastBannerView) cachedBanner;
                if (mBannerListener != null) {
                    mBannerListener.onBannerAdLoaded(this, bannerView);
                    ElmeliaLogger.d(LOG_TAG, "banner onAdLoaded()");
                }
                return;
            }
        } catch (Throwable t) {
            ElmeliaLogger.e(LOG_TAG, "cached native ad failed: " + t);
        }

        url = UrlBuilder.buildVastUrl(
                mPartner.getAdURLSecure(),
                mAdUnitID,
                mContext,
                "inview",
                getAdRequestExtras(mLvdoAdRequest),
                mLvdoAdRequest, mLvdoAdSize);
        ElmeliaLogger.d(LOG_TAG, "CHOC AD URL = " + url);
        // The view gets a BannerAdListener wrapping mBannerListener and also this mediator, so it
        // can call back into it.
        bannerView = new VastBannerView((Activity) mContext, mLvdoAdSize);
        bannerView.loadAd(url, new BannerAdListener(this, mPartner, mBannerListener), this);
    }

    private String getUserAgent(){
        // The first call constructs a WebView just to read its default user agent, and later calls
        // return the static copy.
        if (null != userAgent) {//already fetched
            return userAgent;
        }
        userAgent = new WebView(mContext).getSettings().getUserAgentString();
        return userAgent;
    }

    private String getAdRequestExtras(LVDOAdRequest lvdoAdRequest) {
        // Targeting parameters are added only when the COPPA config reads "false" in any letter
        // case. A null request or any other value yields an empty string.
        if (null != mLvdoAdRequest && mLvdoAdRequest.getCOPPAConfig().equalsIgnoreCase("false")) {
            return LVDOAdUtil.getTargetingParams(lvdoAdRequest, mContext);
        }
        return "";
    }

    @Override
    public boolean isAdReadyToShow() {
        // The interstitial is checked before the banner, so when both exist only the
        // interstitial's readiness counts.
        if (null != interstitialView) {
            return interstitialView.isReady();
        }
        if (null != this.bannerView) {
            return bannerView.isAdLoaded();
        }
        return super.isAdReadyToShow();
    }

    @Override
    public void onVPAIDAdStateChanged(SessionConfig.SessionState state) {
        // Cancelled, completed and error all end the session and are each reported as completed,
        // while any other state is ignored.
        switch (state) {
            case ad_session_in_progress:
                if (null != mPrerollVideoListener) {
                    mPrerollVideoListener.onPrerollAdShown(ElmeliaMediator.this, prerollView);
                }
                break;
            case cancelled:
            case completed:
            case error:
                if (null != mPrerollVideoListener) {
                    mPrerollVideoListener.onPrerollAdCompleted(ElmeliaMediator.this, prerollView);
                }
                break;
        }
    }
}
