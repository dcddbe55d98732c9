/*
 * Connects Criteo interstitial, rewarded and banner ads to the Mediator listener callbacks.
 * Interstitial and rewarded ads, with their fill times, are kept in static fields shared by all
 * instances, so an ad fetched by one mediator can serve a later one within CACHED_AD_LIFETIME_MS;
 * banner views are cached through LVDOBannerPartnerHelper under the partner name. A load either
 * reuses a cached ad, pointing its listener at the current mediator with reset and replaying
 * onAdFetched, or builds a new ad with a fresh MyCriteoListener. A show sets the fill time to zero
 * so that ad is not handed out again; rewarded ads also use CriteoInterstitialAd.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.criteo.Criteo;
import com.criteo.sync.sdk.CriteoSync;
import com.criteo.view.CriteoBannerAd;
import com.criteo.view.CriteoInterstitialAd;

import java.util.List;

public class CriteoMediator extends Mediator {

    private static final String TAG = "CriteoMediator";

    public static final boolean IS_TEST_MODE = false;

    /**
     * Static and set before the Criteo setup calls, so init's body runs at most once per process,
     * even if those calls throw.
     */
    private static boolean isInitialized;
    /**
     * Static so a fetched ad outlives the mediator that loaded it and can be reused by the next
     * one.
     */
    private static CriteoInterstitialAd interstitialAd;
    private static CriteoInterstitialAd rewardedAd;
    // ad cache
    private static long interstitialFillTime;
    private static long rewardedFillTime;
    /**
     * Per instance; the shared banner cache is kept in LVDOBannerPartnerHelper.
     */
    private CriteoBannerAd criteoBannerAd;
    /**
     * How long a fetched ad stays ready: 59 * 60 * 1000 = 3,540,000 ms, which is 59 minutes.
     */
    private static final long CACHED_AD_LIFETIME_MS = 59 * 60 * 1000;

    public CriteoMediator(Partner partner, Context context) {
        super(partner, context);
        ElmeliaLogger.d(TAG, "CriteoMediator " + partner.getType());
    }

    @Override
    public void init(Context context, List<Partner> partners) {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        Criteo.a(context);
        // Only runs for users Chocolate reports as subject to GDPR.
        if (Chocolate.isSubjectToGDPR(context)) {
            CriteoSync.a(false);
        }
    }

    @Override
    public boolean isAdReadyToShow() {
        // getAdType returns "" instead of null, so these equals calls cannot throw and unknown
        // types fall through to the base class.
        if (getAdType().equals("interstitial")) {
            return isInterstitialAdReady();
        } else if (getAdType().equals("rewardvideo")) {
            return isRewardedAdReady();
        } else {
            // not a valid ad type. ex: inview
            return super.isAdReadyToShow();
        }
    }

    /**
     * Cached ads are released only by clearInterstitial and clearRewarded, which load, close and
     * failure paths call.
     */
    @Override
    protected void clear() {
        // we keep them around and handle expiry times ourselves.
    }

    @Override
    protected void showBannerAd() {

    }

    @Override
    protected void loadInterstitialAd() {
        // On a cache hit, reset points the existing listener at this mediator with
        // doRecordFillTime false, so replaying onAdFetched keeps the first fill time. An ad
        // fetched at minute 0 and reused at minute 30 still expires at minute 59.
        if (isInterstitialAdReady()) {
            ElmeliaLogger.d(TAG, "loadInterstitialAd found in cache " + mPartner.getZoneId());
            MyCriteoListener listener = (MyCriteoListener) interstitialAd.getOnCriteoAdListener();
            listener.reset(this, "interstitial", false);
            listener.onAdFetched(Criteo.ADType.INTERSTITIAL);
        } else {
            // Any stale ad is released before the field is replaced. One already shown (fill time
            // 0) may still be on screen, so it is only replaced and keeps its callbacks.
            if (interstitialFillTime != 0) clearInterstitial();
            ElmeliaLogger.d(TAG, "loadInterstitialAd " + mPartner.getZoneId());
            MyCriteoListener listener = new MyCriteoListener(this, "interstitial", true);
            // The zone id is trimmed and parsed as an int; a non-numeric id throws
            // NumberFormatException out of this method.
            interstitialAd = new CriteoInterstitialAd(mContext, Integer.parseInt(mPartner.getZoneId().trim()), listener);
            interstitialAd.a(IS_TEST_MODE);
            interstitialAd.c();
        }
    }

    @Override
    public void showInterstitialAd() {
        ElmeliaLogger.d(TAG, "showInterstitialAd");
        // Zero makes isInterstitialAdReady false, so the next load requests a new ad. The field
        // stays set until its close or failure callback clears it or that load replaces it.
        interstitialFillTime = 0;   // mark this cache as used
        // Needs interstitialAd to be non-null, so a load must have succeeded first.
        interstitialAd.d();
    }

    @Override
    protected void loadRewardedAd() {
        // Same caching rules as loadInterstitialAd, with rewardedAd and rewardedFillTime.
        if (isRewardedAdReady()) {
            ElmeliaLogger.d(TAG, "loadRewardedAd found in cache");
            MyCriteoListener listener = (MyCriteoListener) rewardedAd.getOnCriteoAdListener();
            listener.reset(this, "rewardvideo", false);
            listener.onAdFetched(Criteo.ADType.INTERSTITIAL);
        } else {
            ElmeliaLogger.d(TAG, "loadRewardedAd");
            MyCriteoListener listener = new MyCriteoListener(this, "rewardvideo", true);
            // As for interstitials, a rewarded ad already shown is only replaced.
            if (rewardedFillTime != 0) clearRewarded();
            rewardedAd = new CriteoInterstitialAd(mContext, Integer.parseInt(mPartner.getZoneId().trim()), listener);
            rewardedAd.a(IS_TEST_MODE);
            rewardedAd.c();
        }
    }

    @Override
    protected void showRewardedAd() {
        ElmeliaLogger.d(TAG, "showRewardedAd() ");
        // As with interstitials, a fill time of 0 stops this ad from being reused while the field
        // keeps it for its callbacks.
        rewardedFillTime = 0;   // mark this cache as used
        rewardedAd.d();
    }

    @Override
    protected void showNativeAd() {

        ElmeliaLogger.d(TAG, "showNativeAd " + mPartner.getZoneId());

        try {
            // Look up native ads in the banner cache by partner name.
            View cachedView = LVDOBannerPartnerHelper.get(mPartner.getPartnerName());
            if (cachedView != null) {
                ElmeliaLogger.d(TAG, "BannerCache. found banner view in cache: " + cachedView + " for key: " + mPartner.getPartnerName());
                // The cast assumes the view cached under this partner name is a CriteoBannerAd; a
                // ClassCastException is caught below and a fresh banner is requested.
                criteoBannerAd = (CriteoBannerAd) cachedView;
                MyCriteoListener listener = (MyCriteoListener) criteoBannerAd.getOnCriteoAdListener();
                listener.reset(this, "inview", false);
                listener.onAdFetched(Criteo.ADType.BANNER);
                return;
            }
        } catch (Throwable ex) {
            ElmeliaLogger.e(TAG, "cached native ad failed: " + ex);
        }

        criteoBannerAd = new CriteoBannerAd(mContext);
        // The banner is sized from Criteo's mrec dimension resources, converted to pixels.
        criteoBannerAd.setLayoutParams(new ViewGroup.LayoutParams(dimenToPixels(mContext, com.criteo.R.dimen.mrec_width), dimenToPixels(mContext, com.criteo.R.dimen.mrec_height)));
        MyCriteoListener listener = new MyCriteoListener(this, "inview", true);
        criteoBannerAd.a(mContext, Integer.parseInt(mPartner.getZoneId().trim()), listener);
        criteoBannerAd.a(IS_TEST_MODE);
        criteoBannerAd.d();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public int minSDKIntVersion() {
        // Criteo ads are not used below API 17.
        return Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Routes Criteo callbacks by the ad type stored here, ignoring the Criteo type argument, to the
     * listeners of the mediator that reset last points it at, so a cached ad reports to the
     * auction that reuses it.
     */
    class MyCriteoListener implements Criteo.OnCriteoAdListener {

        Mediator mediator;
        String myAdType;
        /**
         * True only for listeners built by a fresh load; a cache replay passes false so the first
         * fill time stays.
         */
        boolean doRecordFillTime;

        MyCriteoListener(Mediator mediator, String adtype, boolean doRecordFillTime) {
            this.mediator = mediator;
            myAdType = adtype;
            this.doRecordFillTime = doRecordFillTime;
        }

        void reset(Mediator mediator, String adtype, boolean doRecordFillTime) {
            this.mediator = mediator;
            myAdType = adtype;
            this.doRecordFillTime = doRecordFillTime;
        }

        /** Whether the field still holds this listener's ad, and not one a later load put there. */
        private boolean owns(CriteoInterstitialAd ad) {
            return ad != null && ad.getOnCriteoAdListener() == this;
        }

        @Override
        public void onAdClicked(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdClicked " + myAdType);
            // interstitialAd, rewardedAd and criteoBannerAd passed to the listeners are whatever
            // the fields hold now, which may be a later ad than the one firing this callback.
            if (myAdType.equals("interstitial")) {
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialClicked(mediator, interstitialAd);
                }
            } else if (myAdType.equals("rewardvideo")) {
                // N/A
            } else if (myAdType.equals("inview") && mediator.mBannerListener != null) {
                mediator.mBannerListener.onBannerAdClicked(mediator, criteoBannerAd);
            }
        }

        @Override
        public void onAdClosed(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdClosed " + myAdType);
            if (myAdType.equals("interstitial")) {
                // If ad A was shown and a new load put ad B in the field, A's close fails the owns
                // check and B is kept.
                if (owns(interstitialAd)) clearInterstitial();
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialDismissed(mediator, null);
                }
            } else if (myAdType.equals("rewardvideo")) {
                if (owns(rewardedAd)) clearRewarded();
                if (mediator.mMediationRewardVideoListener != null) {
                    // Every rewarded close is reported as completed and then as dismissed.
                    mediator.mMediationRewardVideoListener.onRewardedVideoCompleted(mediator, null);
                    mediator.mMediationRewardVideoListener.onRewardedVideoDismissed(mediator, null);
                }
            } else if (myAdType.equals("inview") && mediator.mBannerListener != null) {
                mediator.mBannerListener.onBannerAdClosed(mediator, criteoBannerAd);
            }
        }

        @Override
        public void onAdDisplayNoAd(Criteo.ADType adType) {
            // A display with no ad is reported as NO_FILL for interstitials and as a shown error
            // with INTERNAL_ERROR for rewarded ads; banners get no callback.
            ElmeliaLogger.d(TAG, "onAdDisplayNoAd " + myAdType);
            if (myAdType.equals("interstitial")) {
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialFailed(mediator, interstitialAd, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            } else if (myAdType.equals("rewardvideo")) {
                if (mediator.mMediationRewardVideoListener != null) {
                    mediator.mMediationRewardVideoListener.onRewardedVideoShownError(mediator, rewardedAd, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        }

        @Override
        public void onAdDisplayed(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdDisplayed " + myAdType);
            if (myAdType.equals("interstitial")) {
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialShown(mediator, interstitialAd);
                }
            } else if (myAdType.equals("rewardvideo")) {
                if (mediator.mMediationRewardVideoListener != null) {
                    mediator.mMediationRewardVideoListener.onRewardedVideoShown(mediator, rewardedAd);
                }
            } else if (myAdType.equals("inview")) {

            }
        }

        @Override
        public void onAdFetched(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdFetched " + myAdType);
            if (myAdType.equals("interstitial")) {
                // Only fresh loads stamp the fill time, so the lifetime counts from the first
                // fetch.
                if (doRecordFillTime) {
                    interstitialFillTime = System.currentTimeMillis();
                }
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialLoaded(mediator, interstitialAd);
                }
            } else if (myAdType.equals("rewardvideo")) {
                if (doRecordFillTime) {
                    rewardedFillTime = System.currentTimeMillis();
                }
                if (mediator.mMediationRewardVideoListener != null) {
                    mediator.mMediationRewardVideoListener.onRewardedVideoLoaded(mediator, rewardedAd);
                }
            } else if (myAdType.equals("inview")) {
                // mPartner belongs to the CriteoMediator that created this listener, not the one
                // set by reset; the cached view lets the next showNativeAd under this name skip
                // the request.
                LVDOBannerPartnerHelper.put(mPartner.getPartnerName(), criteoBannerAd);
                if (mediator.mBannerListener != null) {
                    mediator.mBannerListener.onBannerAdLoaded(mediator, criteoBannerAd);
                }
            }
        }

        @Override
        public void onAdRequest(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdRequest " + myAdType);
        }

        @Override
        public void onAdRequestFailed(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdRequestFailed " + myAdType);
            if (myAdType.equals("interstitial")) {
                // Frees the field only if it still holds this listener's ad, so the next load
                // requests a new one.
                if (owns(interstitialAd)) clearInterstitial();
                if (mediator.mInterstitialListener != null) {
                    mediator.mInterstitialListener.onInterstitialFailed(mediator, null, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            } else if (myAdType.equals("rewardvideo")) {
                if (owns(rewardedAd)) clearRewarded();
                if (mediator.mMediationRewardVideoListener != null) {
                    mediator.mMediationRewardVideoListener.onRewardedVideoFailed(mediator, null, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            } else if (myAdType.equals("inview") && mediator.mBannerListener != null) {
                // Banner failures leave the banner cache as it was.
                mediator.mBannerListener.onBannerAdFailed(mediator, null, LVDOConstants.LVDOErrorCode.NO_FILL);
            }
        }

        @Override
        public void onAdRequestFiltered(Criteo.ADType adType) {
            ElmeliaLogger.d(TAG, "onAdRequestFiltered " + myAdType);
        }
    }

    /**
     * An ad filled at time t is ready until t + 3,540,000 ms. A fill time of 0 makes the
     * difference far larger than the lifetime, so a shown or never-fetched ad is not ready, and a
     * null field is never ready.
     */
    private boolean isInterstitialAdReady() {
        return (interstitialAd != null) && (System.currentTimeMillis() - interstitialFillTime) < CACHED_AD_LIFETIME_MS;
    }

    private boolean isRewardedAdReady() {
        return (rewardedAd != null) && (System.currentTimeMillis() - rewardedFillTime) < CACHED_AD_LIFETIME_MS;
    }

    private void clearInterstitial() {
        // Null-safe, so close and failure paths can call it even after a load has already cleared
        // the field.
        if (interstitialAd != null) {
            interstitialAd.e();
            interstitialAd = null;
        }
    }

    private void clearRewarded() {
        if (rewardedAd != null) {
            rewardedAd.e();
            rewardedAd = null;
        }
    }

    private int dimenToPixels(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    private String getAdType() {
        // Returns "" when there is no partner or no type, which matches none of the known ad
        // types.
        return mPartner != null && mPartner.getType() != null ? mPartner.getType() : "";
    }
}
