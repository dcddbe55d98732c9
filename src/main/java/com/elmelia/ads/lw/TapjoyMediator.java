/*
 * A Mediator that serves interstitial and rewarded ads from the Tapjoy SDK. Both placements are
 * static, so one requested during init or by an earlier mediator is shared by later instances. The
 * load methods reuse a ready placement by calling reset on its TapjoyListener to point it at
 * themselves, and otherwise request a new one. With an Activity context, init connects the SDK and
 * requests the placements named in the partner list, rewarded first, then interstitial. When the
 * SDK is not connected, each load reports INTERNAL_ERROR and starts a connect for later requests.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.List;

public class TapjoyMediator extends Mediator {
    private static final String TAG = "TapjoyMediator";
    /**
     * Static and shared by every TapjoyMediator. init, either load method or a later load can
     * overwrite it.
     */
    private static TJPlacement interstitialPlacement;
    private static TJPlacement rewardedPlacement;

    public TapjoyMediator(Partner p, Context context) {
        super(p, context);
    }

    /**
     * Connects with logging off and requests no placements. Both callbacks only log, so the caller
     * learns nothing of the outcome.
     */
    private void initializeOnly(Context context, String key) {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        Tapjoy.connect(context.getApplicationContext(), key, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                ElmeliaLogger.d(TAG, "onConnectSuccess");
            }

            @Override
            public void onConnectFailure() {
                ElmeliaLogger.d(TAG, "onConnectFailure");
            }
        });
    }

    private void setTapjoyUserId(Context context) {
        try {
            // The user id is set only when non-empty. Any Throwable is caught and logged, so a
            // failure here never stops init.
            if (!TextUtils.isEmpty(Chocolate.getUserId(context))) {
                Tapjoy.setUserID(Chocolate.getUserId(context));
            }
        } catch (Throwable e) {
            ElmeliaLogger.e(TAG, "", e);
        }
    }

    @Override
    public void init(final Context context, final List<Partner> list) {
        boolean isActivity = context instanceof Activity;
        setTapjoyUserId(context);
        // A context that is not an Activity only connects, using the first partner's SDK key, and
        // an empty list makes get(0) throw. When already connected, init does nothing beyond
        // setting the user id.
        if (!Tapjoy.isConnected() && !isActivity) {
            initializeOnly(context, list.get(0).getSdkKey());
            return;
        }

        if (!Tapjoy.isConnected() && isActivity) {
            final String rewardedPlacementName;
            final String interstitialPlacementName;
            String rp = null;
            String ip = null;
            for (Partner p : list) {
                // The last partner of each type wins, and partners of other types are ignored.
                if (p.getType().equals("rewardvideo")) {
                    rp = p.getAdPlacement();
                } else if (p.getType().equals("interstitial")) {
                    ip = p.getAdPlacement();
                }
            }
            rewardedPlacementName = rp;
            interstitialPlacementName = ip;
            if (!Tapjoy.isConnected() && isActivity) {
                // connect, then get a tapjoy placement
                Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
                connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

                Tapjoy.connect(context.getApplicationContext(), list.get(0).getSdkKey(), connectFlags, new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        ElmeliaLogger.d(TAG, "init. onConnectSuccess");
                        // This branch runs only when isActivity is true, so the cast holds.
                        Tapjoy.setActivity((Activity) context);
                        // With both names, the rewarded request runs first. Its null-mediator
                        // listener's onRequestDone then requests the interstitial, on success or
                        // failure alike.
                        if (rewardedPlacementName != null && interstitialPlacementName != null) {
                            rewardedPlacement = Tapjoy.getPlacement(rewardedPlacementName, new TapjoyListener(null, true) {
                                @Override
                                void onRequestDone() {
                                    // The new null-mediator interstitial listener's onRequestDone
                                    // does nothing, which ends the chain.
                                    interstitialPlacement = Tapjoy.getPlacement(interstitialPlacementName, new TapjoyListener(null, false));
                                    interstitialPlacement.requestContent();
                                }
                            });
                            rewardedPlacement.requestContent();
                        } else if (rewardedPlacementName != null) {
                            rewardedPlacement = Tapjoy.getPlacement(rewardedPlacementName, new TapjoyListener(null, true));
                            rewardedPlacement.requestContent();
                        } else if (interstitialPlacementName != null) {
                            interstitialPlacement = Tapjoy.getPlacement(interstitialPlacementName, new TapjoyListener(null, false));
                            interstitialPlacement.requestContent();
                        } else {
                            // Neither placement is named, so nothing is requested.
                            return;
                        }
                    }

                    @Override
                    public void onConnectFailure() {
                        ElmeliaLogger.d(TAG, "init. onConnectFailure");
                    }
                });
            }
        }
    }

    @Override
    protected void loadInterstitialAd() {
        // The current request fails at once, and a background connect is started so later loads
        // can succeed.
        if (!Tapjoy.isConnected()) {
            ElmeliaLogger.w(TAG, "loadInterstitialAd. not connected to tapjoy.  will re-attempt.  no-fill this request.");
            initializeOnly(mContext, mPartner.getSdkKey());
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null,
                        LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
            }
            return;
        }

        Tapjoy.setActivity((Activity) mContext);
        // Reuse needs ready content and an attached listener. The listener is cast to
        // TapjoyListener because every placement here is created with one.
        if (interstitialPlacement != null && interstitialPlacement.isContentReady()
                && interstitialPlacement.getListener() != null) {
            TapjoyListener cachedListener = (TapjoyListener) interstitialPlacement.getListener();
            cachedListener.reset(this);
            // The reused listener is also set as the video listener, because placements created in
            // init get only a placement listener.
            interstitialPlacement.setVideoListener(cachedListener);
            ElmeliaLogger.d(TAG, "loadInterstitialAd.  cached tapjoy ad available. " + mPartner.getAdPlacement());
            if (mInterstitialListener != null) {
                // The load is reported with a null placement.
                mInterstitialListener.onInterstitialLoaded(this, null);
            }
        } else {
            ElmeliaLogger.d(TAG, "loadInterstitialAd: " + mPartner.getAdPlacement());
            // One listener serves as both the placement listener and the video listener, bound to
            // this mediator.
            TapjoyListener l = new TapjoyListener(this, false);
            interstitialPlacement = Tapjoy.getPlacement(
                    mPartner.getAdPlacement(),
                    l);
            interstitialPlacement.setVideoListener(l);
            interstitialPlacement.requestContent();
        }
    }

    @Override
    protected void loadRewardedAd() {
        if (!Tapjoy.isConnected()) {
            ElmeliaLogger.w(TAG, "loadRewardedAd. not connected to tapjoy.  will re-attempt.  no-fill this request.");
            initializeOnly(mContext, mPartner.getSdkKey());
            if (mMediationRewardVideoListener != null) {
                mMediationRewardVideoListener.onRewardedVideoFailed(this, null,
                        LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
            }
            return;
        }

        Tapjoy.setActivity((Activity) mContext);
        if (rewardedPlacement != null && rewardedPlacement.isContentReady() && rewardedPlacement.getListener() != null) {
            TapjoyListener cachedListener = (TapjoyListener) rewardedPlacement.getListener();
            cachedListener.reset(this);
            rewardedPlacement.setVideoListener(cachedListener);
            // The earned-currency listener is global in the SDK, so it is pointed at the listener
            // of the placement being used.
            Tapjoy.setEarnedCurrencyListener(cachedListener);
            ElmeliaLogger.d(TAG, "loadRewardedAd.  cached tapjoy ad available. " + mPartner.getAdPlacement());
            if (mMediationRewardVideoListener != null) {
                mMediationRewardVideoListener.onRewardedVideoLoaded(this, null);
            }
        } else {
            ElmeliaLogger.d(TAG, "loadRewardedAd: " + mPartner.getAdPlacement());
            TapjoyListener l = new TapjoyListener(this, true);
            rewardedPlacement = Tapjoy.getPlacement(
                    mPartner.getAdPlacement(),
                    l);
            rewardedPlacement.setVideoListener(l);
            Tapjoy.setEarnedCurrencyListener(l);
            rewardedPlacement.requestContent();
        }
    }

    @Override
    public void showInterstitialAd() {
        // Shows the shared placement when ready. Otherwise it reports INTERNAL_ERROR as an
        // interstitial failure.
        if (interstitialPlacement != null && interstitialPlacement.isContentReady()) {
            interstitialPlacement.showContent();
        } else {
            ElmeliaLogger.d(TAG, "No direct play video to show");
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
            }
        }
    }

    @Override
    protected void showRewardedAd() {
        if (rewardedPlacement != null && rewardedPlacement.isContentReady()) {
            rewardedPlacement.showContent();
        } else {
            ElmeliaLogger.d(TAG, "No direct play video to show");
            if (mMediationRewardVideoListener != null) {
                // The rewarded path reports a missing ad as a show error, not a load failure.
                mMediationRewardVideoListener.onRewardedVideoShownError(this, null, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Only interstitial and rewarded ads are served here, so the native, banner and pushdown show
     * calls do nothing.
     */
    @Override
    protected void showNativeAd() {

    }

    @Override
    protected void showBannerAd() {

    }

    @Override
    protected void showPushdownAd() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * The lifecycle hooks and clear do nothing, so the static placements and their listeners
     * remain after a mediator is cleared.
     */
    @Override
    protected void clear() {
    }
}
