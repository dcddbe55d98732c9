/*
 * Connects the Vungle SDK to the Mediator base class for interstitial and rewarded video; the
 * banner, native and pushdown show methods and clear, pause and resume do nothing. init takes the
 * app ID from the first partner, gathers one placement per ad type, starts Vungle if it is not yet
 * running and prefetches those placements. loadAd checks that Vungle is initialized, applies GDPR
 * consent once per process, then reports a cached placement as loaded or asks Vungle to load it.
 * The show methods play the placementId field and turn PlayAdCallback events into listener calls,
 * so loadAd must have passed its initialization check before a show call, or that field is still
 * null.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.List;

public class VungleMediator extends Mediator {

    private static final String TAG = "VungleMediator";

    /**
     * Set only in loadAd, after the initialization check, from this mediator's own partner. It is
     * read by both render methods, so a failed load keeps whatever value an earlier load set.
     */
    private String placementId;
    /**
     * Static, so it is shared by every VungleMediator in the process: the first setGDPR call from
     * any instance sets it and later calls return at once.
     */
    private static boolean sIsGDPRInitialized;

    public VungleMediator(Partner partner, Context context) {
        super(partner, context);
    }

    @Override
    public int minSDKIntVersion() {
        return Build.VERSION_CODES.KITKAT;
    }

    @Override
    public boolean isGDPRReady() {
        return true;
    }

    @Override
    protected void showBannerAd() {

    }

    @Override
    public void showInterstitialAd() {
        ElmeliaLogger.d(TAG, "showInterstitialAd() placementId: " + placementId);
        try  {
            renderInterstitial();
        } catch (Exception e) {

            ElmeliaLogger.e(TAG, "showInterstitialAd() failed.  re-try.  placementId: " + placementId + " exception: " + e);

            // A zero delay still defers the retry, so it runs after the current work instead of
            // inside this catch block. Only one retry is made; if it throws as well, the listener
            // is told the interstitial failed.
            LVDOAdUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        renderInterstitial();
                    } catch (Exception e) {
                        ElmeliaLogger.e(TAG, "showInterstitialAd() delayed re-try failed.  placementId: " + placementId + " exception: " + e);
                        if (mInterstitialListener != null) {
                            mInterstitialListener.onInterstitialFailed(VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                        }
                    }
                }
            }, 0L);

        }


    }

    private void renderInterstitial() {
        Vungle.playAd(placementId, null, new PlayAdCallback() {
            @Override
            public void onAdEnd(String placementRefId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                ElmeliaLogger.d(TAG, "onAdEnd() in renderInterstitial() placementRefId: " + placementRefId +
                                                                        " wasSuccessfulView: " + wasSuccessfulView +
                                                                        " wasCallToActionClicked: " + wasCallToActionClicked);
                if (wasCallToActionClicked && mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialClicked(VungleMediator.this, null);
                }
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialDismissed(VungleMediator.this, null);
                }
            }

            @Override
            public void onAdStart(String placementRefId) {
                ElmeliaLogger.d(TAG, "onAdStart() in renderInterstitial() placementRefId: " + placementRefId);
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialShown(VungleMediator.this, null);
                }
            }

            @Override
            public void onError(String placementRefId, Throwable throwable) {
                ElmeliaLogger.e(TAG, "onError() in renderInterstitial() placementRefId: " + placementRefId, throwable);
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        });
    }

    @Override
    protected void showRewardedAd() {
        ElmeliaLogger.d(TAG, "showRewardedAd() placementId: " + placementId);
        try  {
            renderRewardedAd();
        } catch (Exception e) {

            ElmeliaLogger.e(TAG, "showRewardedAd() failed.  re-try.  placementId: " + placementId + " exception: " + e);

            LVDOAdUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        renderRewardedAd();
                    } catch (Exception e) {
                        ElmeliaLogger.e(TAG, "showRewardedAd() delayed re-try failed.  placementId: " + placementId + " exception: " + e);
                        if (mMediationRewardVideoListener != null) {
                            mMediationRewardVideoListener.onRewardedVideoShownError(VungleMediator.this,
                                    null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                        }
                    }
                }
            }, 0L);

        }

    }

    private void renderRewardedAd() {
        Vungle.playAd(placementId, null, new PlayAdCallback() {
            @Override
            public void onAdEnd(String placementRefId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                ElmeliaLogger.d(TAG, "onAdEnd() placementRefId: " + placementRefId +
                                                " wasSuccessfulView: " + wasSuccessfulView +
                                                " wasCallToActionClicked: " + wasCallToActionClicked);
                // The reward is granted only for a successful view. For example, a user who closes
                // the video early gets wasSuccessfulView false, so only onRewardedVideoDismissed
                // is sent.
                if (wasSuccessfulView) {
                    if (mMediationRewardVideoListener != null) {
                        mMediationRewardVideoListener.onRewardedVideoCompleted(VungleMediator.this, null);
                    }
                }
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoDismissed(VungleMediator.this, null);
                }
            }

            @Override
            public void onAdStart(String placementRefId) {
                ElmeliaLogger.d(TAG, "onAdStart() placementRefId: " + placementRefId);
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoShown(VungleMediator.this, null);
                }
            }

            @Override
            public void onError(String placementRefId, Throwable throwable) {
                ElmeliaLogger.e(TAG, "onError() placementRefId: " + placementRefId, throwable);
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoShownError(VungleMediator.this,
                            null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        });
    }

    @Override
    protected void showNativeAd() {

    }

    @Override
    protected void loadInterstitialAd() {
        // The boolean picks the listener and load path inside loadAd: false for interstitial, true
        // for rewarded.
        loadAd(false);
    }

    @Override
    protected void loadRewardedAd() {
        loadAd(true);
    }

    @Override
    protected void showPushdownAd() {

    }

    @Override
    protected void clear() {

    }

    @Override
    public void init(final Context applicationContext, List<Partner> partners) {
        // Below the minimum level nothing is initialized, and every later loadAd will fail and
        // retry init, since Vungle stays uninitialized.
        if (Build.VERSION.SDK_INT >= minSDKIntVersion()) {
            // The user ID lookup and hand-off are wrapped so that any Throwable there is logged
            // and does not stop SDK initialization.
            try {
                if (!TextUtils.isEmpty(Chocolate.getUserId(applicationContext))) {
                    Vungle.setUserLegacyID(Chocolate.getUserId(applicationContext));
                }
            } catch (Throwable t) {
                ElmeliaLogger.e(TAG, "init. failed when trying to Vungle.setUserLegacyID", t);
            }
            String currParticipantAppId = null;
            // The app ID comes from the first partner only; a null or empty list leaves it null,
            // which skips initialization and logs an error.
            if (partners != null && partners.size() > 0) {
                currParticipantAppId = partners.get(0).getAdUnitId();
            }
            if (currParticipantAppId != null) {
                String rewarded = null, interstitial = null;
                // The last partner of each type wins, and types other than the two shown are
                // ignored.
                for (final Partner _partner : partners) {
                    if (_partner.getType().equals("interstitial")) {
                        interstitial = _partner.getAdPlacement();
                    } else if (_partner.getType().equals("rewardvideo")) {
                        rewarded = _partner.getAdPlacement();
                    }
                }

                // Next, check to see if the SDK has already been initialized
                if (!Vungle.isInitialized()) {
                    // Copied into final locals because the anonymous listener can capture only
                    // effectively final variables, and rewarded and interstitial were reassigned
                    // in the loop.
                    final String rewardedInit = rewarded;
                    final String interstitialInit = interstitial;
                    Vungle.init(currParticipantAppId, applicationContext.getApplicationContext(), new VungleDummyInitListener() {
                        @Override
                        public void onSuccess() {
                            nativePrefetch(rewardedInit, interstitialInit);
                        }
                    });
                } else {
                    nativePrefetch(rewarded, interstitial);
                }
            } else {
                ElmeliaLogger.e(TAG, "init() failed; appId null; check console now");
            }
        } else {
            ElmeliaLogger.e(TAG, "Skipping init on partner: vungle min sdk not met: " + minSDKIntVersion() + " device: " + Build.VERSION.SDK_INT);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Loads the placement of this mediator's partner and reports the result to the rewarded or
     * interstitial listener.
     */
    private void loadAd(final boolean rewarded) {

        if (!Vungle.isInitialized()) {
            ElmeliaLogger.d(TAG, "loadAd() Vungle is NOT initialized.  Ad fail.  PlacementId: "+ placementId  + "  appId: " + mPartner.getAdUnitId() + " type: " + mPartner.getType());

            // When Vungle is not up, the load fails at once to the matching listener rather than
            // waiting; the init started below does not prefetch, so the caller must call load
            // again later.
            if (rewarded) {
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoFailed(VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            } else {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }

            // Vungle is not initialized yet; re-try init here.
            Vungle.init(mPartner.getAdUnitId(), mContext.getApplicationContext(), new VungleDummyInitListener());

            return;
        }

        placementId = mPartner.getAdPlacement();

        // Runs before canPlayAd and loadAd, so any opt-out is passed to Vungle before this path
        // fetches an ad.
        setGDPR();

        // check native cache
        if (Vungle.canPlayAd(placementId)) {
            ElmeliaLogger.d(TAG, "loadAd() ad cached natively. placementId: " + placementId);

            if (rewarded) {
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoLoaded(VungleMediator.this, null);
                }
            } else {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded(VungleMediator.this, null);
                }
            }

        } else {
            if (rewarded){
                loadRewarded(placementId);
            } else {
                loadInterstitial(placementId);
            }

        }

    }

    /**
     * The parameter shadows the field of the same name; the callbacks only log the placementRefId
     * and map success and error onto the interstitial listener.
     */
    private void loadInterstitial(String placementId) {
        ElmeliaLogger.d(TAG, "loadInterstitial: placementId: " + placementId);
        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementRefId) {
                ElmeliaLogger.d(TAG, "onAdLoad in loadInterstitial. placementRefId: " + placementRefId);
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded(VungleMediator.this, null);
                }
            }

            @Override
            public void onError(String placementRefId, Throwable throwable) {
                ElmeliaLogger.d(TAG, "onError in loadInterstitial. placementRefId: " + placementRefId, throwable);
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialFailed(VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        });
    }

    /**
     * Mirrors loadInterstitial but reports to the rewarded listener, using onRewardedVideoFailed
     * for load errors.
     */
    private void loadRewarded(String placementId) {
        ElmeliaLogger.d(TAG, "loadRewarded: placementId: " + placementId);

        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementRefId) {
                ElmeliaLogger.d(TAG, "onAdLoad in loadRewarded() placementRefId: " + placementRefId);
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoLoaded(VungleMediator.this, null);
                }
            }

            @Override
            public void onError(String placementRefId, Throwable throwable) {
                ElmeliaLogger.d(TAG, "onError in loadRewarded() placementRefId: " + placementRefId, throwable);
                if (mMediationRewardVideoListener != null) {
                    mMediationRewardVideoListener.onRewardedVideoFailed(
                            VungleMediator.this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                }
            }
        });
    }

    /**
     * Each placement is skipped when it is null or already playable, so no duplicate load is
     * started.
     */
    private void nativePrefetch(String rewardedPlacement, String interstitialPlacement) {

        if (rewardedPlacement != null) {
            if (!Vungle.canPlayAd(rewardedPlacement)) {
                // The callback is labeled only by ad type, and no listener of this class hears the
                // outcome; a later loadAd finds the prefetched ad through canPlayAd.
                Vungle.loadAd(rewardedPlacement, new VungleDummyLoadAdCallback("rewarded"));
            }
        }

        if (interstitialPlacement != null) {
            if (!Vungle.canPlayAd(interstitialPlacement)) {
                Vungle.loadAd(interstitialPlacement, new VungleDummyLoadAdCallback("interstitial"));
            }
        }
    }

    /**
     * Sends Vungle an opt-out only when the user is subject to GDPR; otherwise no consent update
     * is made at all.
     */
    private void setGDPR() {
        if (sIsGDPRInitialized) {
            return;
        }
        // The flag is set before the check, so if isSubjectToGDPR throws, the error is logged and
        // no later call tries again.
        sIsGDPRInitialized = true;

        try {
            if (Chocolate.isSubjectToGDPR(mContext)) {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, null);
            }
        } catch (Throwable t) {
            ElmeliaLogger.e(TAG, "", t);
        }
    }
}
