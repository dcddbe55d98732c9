/*
 * Adapts the Amazon mobile ads SDK to the Mediator contract for three formats: a 300x250 AdLayout
 * served through showNativeAd, and interstitial and rewarded slots that both use Amazon's
 * InterstitialAd class. init prefetches the rewarded slot and then the interstitial slot into two
 * static fields, so every AmazonMediator instance shares the same cached ads. A later
 * loadInterstitialAd or loadRewardedAd reuses the cached ad when isAdReadyToShow reports it ready,
 * and otherwise replaces it with a fresh request. The app key is global SDK state set through
 * AdRegistration, so each request sets its own key just before the ad object is created.
 */
package com.elmelia.ads.lw;

import android.content.Context;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.InterstitialAd;

import java.util.List;

public class AmazonMediator extends Mediator {

    static final String TAG = "AmazonMediator";

    /**
     * Converts dollar floors to the SDK's microdollar units, e.g. a floor of 0.75 becomes 750000;
     * the cast to long drops any fraction below one microdollar.
     */
    private static final long MICRODOLLARS_PER_DOLLAR = 1000000;

    private static final String TEST_AMAZON_KEY = "YOUR_AMAZON_TEST_APP_KEY";

    /**
     * Static, so the slots are shared by every instance and outlive any single mediator; they are
     * overwritten by both the prefetch and the load paths.
     */
    private static InterstitialAd interstitialAd;
    private static InterstitialAd rewardedAd;

    /**
     * Returns an empty string instead of null so the equals checks in isAdReadyToShow cannot
     * throw; an empty type matches neither branch there and falls through to the superclass.
     */
    private String getAdType() {
        if (mPartner != null && mPartner.getType() != null) {
            return mPartner.getType();
        }
        return "";
    }

    public AmazonMediator(Partner partner, Context context) {
        super(partner, context);
    }

    @Override
    protected void clear() {

    }

    /**
     * The interstitial key and floor are carried along only so the rewarded listener can start the
     * interstitial prefetch afterwards; a null interstitialKey means no chained prefetch.
     */
    private void nativePrefetchRewarded(Context context, String sdkKey, float floor,
                                        final String interstitialKey,
                                        final float interstitial_floor) {
        ElmeliaLogger.d(TAG, "nativePrefetch rewarded. sdk_key: " + sdkKey + " floor: " + floor);
        setSdkKey(sdkKey);

        rewardedAd = new InterstitialAd(context);
        // Once the rewarded prefetch is done, chain the interstitial prefetch if one was configured
        rewardedAd.setListener(new AmazonDummyListener() {
            @Override
            void onDone() {
                if (interstitialKey != null) {
                    nativePrefetchInterstitial(context, interstitialKey, interstitial_floor);
                }
            }
        });
        final AdTargetingOptions adOptions = new AdTargetingOptions();
        // Unlike the load methods, the floor is applied even when it is zero, so a missing floor
        // is sent as setFloorPrice(0).
        final long bidFloor = (long) (MICRODOLLARS_PER_DOLLAR * floor);
        adOptions.setFloorPrice(bidFloor);
        rewardedAd.loadAd(adOptions);
    }

    private void nativePrefetchInterstitial(Context context, String sdkKey, float floor) {
        ElmeliaLogger.d(TAG, "nativePrefetch interstitial. sdk_key: " + sdkKey + " floor: " + floor);
        setSdkKey(sdkKey);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setListener(new AmazonDummyListener());
        final AdTargetingOptions adOptions = new AdTargetingOptions();
        final long bidFloor = (long) (MICRODOLLARS_PER_DOLLAR * floor);
        adOptions.setFloorPrice(bidFloor);
        interstitialAd.loadAd(adOptions);
    }

    @Override
    public boolean isConcurrentRequestAllowed(String adType) {
        return false;
    }

    @Override
    public void init(Context context, List<Partner> partners) {
        // A null or empty partner list returns before testing mode is touched, so no SDK call is
        // made at all.
        if (partners != null) {
            if (partners.size() == 0) {
                return;
            }
        } else {
            return;
        }
        AdRegistration.enableTesting(false);
        String rewardKey = null;
        float rewardFloor = 0;
        String interstitialKey = null;
        float interstitialFloor = 0;
        // If several partners share a type, the last one in the list wins; partners of any other
        // type are ignored.
        for (Partner partner : partners) {
            if ("rewardvideo".equals(partner.getType())) {
                rewardKey = partner.getSdkKey();
                rewardFloor = partner.getFloor();
            } else if ("interstitial".equals(partner.getType())) {
                interstitialKey = partner.getSdkKey();
                interstitialFloor = partner.getFloor();
            }
        }
        // Rewarded is issued first and the interstitial prefetch is started from the rewarded
        // listener's onDone, so the interstitial's setSdkKey call comes after the rewarded request
        // has already been sent with its own key.
        if (rewardKey != null && interstitialKey != null) {
            nativePrefetchRewarded(context, rewardKey, rewardFloor, interstitialKey, interstitialFloor);
        } else if (rewardKey != null) {
            nativePrefetchRewarded(context, rewardKey, rewardFloor, null, 0);
        } else if (interstitialKey != null) {
            nativePrefetchInterstitial(context, interstitialKey, interstitialFloor);
        }


    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    protected void showBannerAd() {
    }

    @Override
    public void showInterstitialAd() {
        // The shown callback fires right after showAd is called, without waiting for an SDK
        // callback; a missing or not-ready ad is reported as AD_EXPIRED rather than NO_FILL.
        if(interstitialAd!=null &&interstitialAd.isReady()){
            interstitialAd.showAd();
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialShown(this, null);
            }
        }else {
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null, LVDOConstants.LVDOErrorCode.AD_EXPIRED);
            }
        }
    }


    @Override
    protected void showRewardedAd() {
        // Mirrors showInterstitialAd for the rewarded slot, using the rewarded listener and the
        // same AD_EXPIRED code when nothing is ready.
        if(rewardedAd!=null && rewardedAd.isReady()){
            rewardedAd.showAd();
            if(mMediationRewardVideoListener!=null){
                mMediationRewardVideoListener.onRewardedVideoShown(this,null);
            }
        }else {
            if(mMediationRewardVideoListener != null){
                mMediationRewardVideoListener.onRewardedVideoShownError(this,null, LVDOConstants.LVDOErrorCode.AD_EXPIRED);
            }
        }
    }

    @Override
    protected void showPushdownAd() {

    }

    @Override
    protected void showNativeAd() {
        // Sets the partner's key before building the view, because the app key is shared by every
        // request.
        setSdkKey(mPartner);
        final AdLayout adview = new AdLayout(mContext, AdSize.SIZE_300x250);
        adview.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                ElmeliaLogger.d(TAG, "showBannerAd. onAdLoaded. ");
                // The ad is shown and reported only when a banner listener exists; with no
                // listener the loaded view is never displayed.
                if (mBannerListener != null) {
                    adview.showAd();
                    mBannerListener.onBannerAdLoaded(AmazonMediator.this, adview);
                }
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                ElmeliaLogger.d(TAG, "showBannerAd. onAdFailedToLoad. adError: " + adError.getMessage());
                if (mBannerListener != null) {
                    // Every load failure is reported as NO_FILL, whatever the adError says.
                    mBannerListener.onBannerAdFailed(AmazonMediator.this, null, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            }

            @Override
            public void onAdExpanded(Ad ad) {
                ElmeliaLogger.d(TAG, "showBannerAd. onAdExpanded");
            }

            @Override
            public void onAdDismissed(Ad ad) {
                ElmeliaLogger.d(TAG, "onAdDismissed");
            }

            @Override
            public void onAdCollapsed(Ad ad) {
                ElmeliaLogger.d(TAG, "showBannerAd. onAdCollapsed");
            }
        });
        final AdTargetingOptions adOptions = new AdTargetingOptions();
        // A floor of zero or below leaves the targeting options without a floor price.
        if (mPartner.getFloor() > 0) {
            final long bidFloor = (long) (MICRODOLLARS_PER_DOLLAR * mPartner.getFloor());
            adOptions.setFloorPrice(bidFloor);
        }
        ElmeliaLogger.d(TAG, "showNative. sdk_key: " + mPartner.getSdkKey() + " floor: " + mPartner.getFloor());
        adview.loadAd(adOptions);

    }

    @Override
    public boolean isAdReadyToShow() {
        // Branches on this mediator's partner type, not on which slot happens to be loaded; an ad
        // that is ready but already showing counts as not ready.
        if (this.getAdType().equals("interstitial")) {
            if (interstitialAd != null && interstitialAd.isReady() && !interstitialAd.isShowing()) {
                return true;
            }
            return false;
        }
        if (this.getAdType().equals("rewardvideo")) {
            if (rewardedAd != null && rewardedAd.isReady() && !rewardedAd.isShowing()) {
                return true;
            }
            return false;
        }
        return super.isAdReadyToShow();
    }

    @Override
    protected void loadInterstitialAd() {
        setSdkKey(mPartner);
        // Built before the cache check so the same listener serves both a cached ad and a fresh
        // request.
        final AdListener adListener = new AdListener(){
            @Override
            public void onAdExpanded(Ad ad) {
                ElmeliaLogger.d(TAG, "loadInterstitialAd. onAdExpanded. ");
            }

            @Override
            public void onAdCollapsed(Ad ad) {
                ElmeliaLogger.d(TAG, "loadInterstitialAd. onAdCollapsed.");
            }

            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                ElmeliaLogger.d(TAG, "loadInterstitialAd. onAdLoaded. ");
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded(AmazonMediator.this, ad);
                }
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                ElmeliaLogger.d(TAG, "loadInterstitialAd. onAdFailedToLoad. adError: " + adError.getMessage());
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(AmazonMediator.this, null, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            }

            @Override
            public void onAdDismissed(Ad ad) {
                ElmeliaLogger.d(TAG, "loadInterstitialAd. onAdDismissed.");
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialDismissed(AmazonMediator.this, null);
                }
            }
        };

        // On a cache hit the listener is rebound so later dismiss events reach this request's
        // callbacks, then onAdLoaded is invoked directly with null arguments, so the caller
        // receives a null ad object in this path.
        if (isAdReadyToShow()) {
            ElmeliaLogger.d(TAG, "loadInterstitialAd (found in cache) sdk_key: " + mPartner.getSdkKey() + " floor: " + mPartner.getFloor());
            interstitialAd.setListener(adListener);
            adListener.onAdLoaded(null, null);
            return;
        }

        // Replaces the shared slot, discarding any prefetched ad that was not ready.
        interstitialAd = new InterstitialAd(mContext);
        ElmeliaLogger.d(TAG, "loadInterstitialAd. sdk_key: " + mPartner.getSdkKey() + " floor: " + mPartner.getFloor());
        interstitialAd.setListener(adListener);
        final AdTargetingOptions adOptions = new AdTargetingOptions();
        // A floor of 0.5 becomes 500000 microdollars; a zero floor sends no floor at all.
        if (mPartner.getFloor() > 0f) {
            final long bidFloor = (long) (MICRODOLLARS_PER_DOLLAR * mPartner.getFloor());
            adOptions.setFloorPrice(bidFloor);
        }
        interstitialAd.loadAd(adOptions);
    }

    @Override
    protected void loadRewardedAd() {
        setSdkKey(mPartner);
        // Same flow as loadInterstitialAd, but events go to the rewarded-video listener and the
        // shared rewarded slot.
        final AdListener adListener = new AdListener() {
            @Override
            public void onAdExpanded(Ad ad) {
                ElmeliaLogger.d(TAG, "loadRewardedAd. onAdExpanded. ");
            }

            @Override
            public void onAdCollapsed(Ad ad) {
                ElmeliaLogger.d(TAG, "loadRewardedAd. onAdCollapsed.");
            }

            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                ElmeliaLogger.d(TAG, "loadRewardedAd. onAdLoaded. ");
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoLoaded(AmazonMediator.this, ad);
                }
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                ElmeliaLogger.d(TAG, "loadRewardedAd. onAdFailedToLoad. adError: " + adError.getMessage());
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoFailed(AmazonMediator.this, null, LVDOConstants.LVDOErrorCode.NO_FILL);
                }
            }

            @Override
            public void onAdDismissed(Ad ad) {
                ElmeliaLogger.d(TAG, "loadRewardedAd. onRewardedVideoCompleted. onAdDismissed.");
                // Every dismissal reports completion first and then dismissal, so the reward is
                // granted even if the video was closed early; no separate reward event is used.
                if(mMediationRewardVideoListener != null){
                    mMediationRewardVideoListener.onRewardedVideoCompleted(AmazonMediator.this,null);
                    mMediationRewardVideoListener.onRewardedVideoDismissed(AmazonMediator.this,null);
                }
            }
        };

        // Cached rewarded ad: rebind the listener and report a load with a null ad, as in
        // loadInterstitialAd.
        if (isAdReadyToShow()) {
            ElmeliaLogger.d(TAG, "loadRewardedAd (found in cache) sdk_key: " + mPartner.getSdkKey() + " floor: " + mPartner.getFloor());
            rewardedAd.setListener(adListener);
            adListener.onAdLoaded(null, null);
            return;
        }

        // Starts a fresh rewarded request in the shared slot, replacing any ad that was not ready.
        rewardedAd = new InterstitialAd(mContext);
        ElmeliaLogger.d(TAG, "loadRewardedAd. sdk_key: " + mPartner.getSdkKey() + " floor: " + mPartner.getFloor());
        rewardedAd.setListener(adListener);
        final AdTargetingOptions adOptions = new AdTargetingOptions();
        if (mPartner.getFloor() > 0f) {
            final long bidFloor = (long) (MICRODOLLARS_PER_DOLLAR * mPartner.getFloor());
            adOptions.setFloorPrice(bidFloor);
        }
        rewardedAd.loadAd(adOptions);
    }

    /**
     * AdRegistration.setAppKey is static, so whichever key was set last applies to the next
     * request made through the SDK.
     */
    private void setSdkKey(final String sdkKey) {
        AdRegistration.setAppKey(sdkKey);
    }

    /**
     * Reads the key from the given partner, which must be non-null; used by the load and native
     * paths with mPartner.
     */
    private void setSdkKey(final Partner partner) {
        AdRegistration.setAppKey(partner.getSdkKey());
    }

}
