/*
 * Adapts the base mediation flow to rewarded video. load records the ad type and the app listener,
 * then hands off to the inherited rewarded-video load. attachPartner registers this manager as
 * each mediator's reward-video listener, so partner events come back through the
 * MediationRewardVideoListener methods. Fill and no-fill feed the inherited onMediatorFilled,
 * onMediatorNoFill and onViewReceived, and the overridden hooks showAd and releaseMediator report
 * the outcome. Every app callback is posted to the UI thread and reads listener only when it runs,
 * so destroy silences events that arrive later. load must come before any partner event.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOConstants.LVDOErrorCode;
import com.elmelia.ads.lw.LVDORewardedAd;
import com.elmelia.ads.lw.MediationRewardVideoListener;
import com.elmelia.ads.lw.MediationStateManager;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.RewardedAdListener;
import com.elmelia.ads.lw.ElmeliaLogger;

/**
 * Runs mediation for one rewarded video and forwards partner events to the app listener on the UI
 * thread, as InterstitialMediationManager does for interstitials. callbackSent ensures that only
 * one of loaded or failed ever reaches the listener.
 */
public class RewardedMediationManager extends MediationManager implements MediationRewardVideoListener {
    /**
     * Set by load and nulled by destroy. It is read inside each posted runnable rather than
     * captured, so a destroy that happens before the runnable runs drops that callback.
     */
    private RewardedAdListener listener;
    /**
     * The first of showAd or releaseMediator to run sets this, and both return early once it is
     * true, so the app gets exactly one of loaded or failed. This class never resets it.
     */
    private boolean callbackSent;
    /**
     * Passed back as the source of every app callback, and nulled by destroy.
     */
    private LVDORewardedAd rewardedAd;

    public RewardedMediationManager(Context context, LVDORewardedAd ad) {
        super(context);
        rewardedAd = ad;
    }

    /**
     * adType is set first because every in-progress state call and impression record later in this
     * class passes it.
     */
    public void load(Context context, LVDOAdRequest adRequest, String adUid, RewardedAdListener adapterListener) {
        adType = "rewardvideo";
        this.listener = adapterListener;
        super.loadRewardedVideo(context, adRequest, adUid);
    }

    public boolean isReady() {
        // False until the base class has set winner. It turns false again if the winning partner
        // stops reporting its ad as ready.
        return winner != null && winner.isAdReadyToShow();
    }

    @Override
    public void onRewardedVideoLoaded(Mediator mediator, Object tag) {
        // As for interstitials, only prefetch loads clear the in-progress state here.
        if (isPrefetch()) {
            MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        }
        // A rewarded video has no view, so null is passed as the view received, the same as on the
        // failure path.
        onMediatorFilled(mediator);
        onViewReceived(mediator, null);
    }

    @Override
    public void onRewardedVideoFailed(Mediator mediator, Object tag, LVDOErrorCode error) {
        ElmeliaLogger.d("medlogs", "Rewarded Failed from : " + mediator + "..with error ..." + error);
        // Unlike the loaded path, a failure always clears the in-progress flag, whether or not
        // this is a prefetch.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        onMediatorNoFill(mediator, error);
        onViewReceived(mediator, null);
    }

    @Override
    public void onRewardedVideoShown(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs", "RewardedMediationManager.onRewardedVideoShown() fire impression: " + mediator);
        // The impression is recorded against the base class's cap interval and limit, and tracked
        // as a view impression. Both happen on the calling thread before the app is told.
        ChocolateInternal.recordImpression(this.context, this.adType, capInterval, capLimit);
        LVDOAdUtil.track(mediator, LVDOConstants.AuctionState.VIEW_IMPRESSION.getCode());
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoShown(rewardedAd);
            }
        });
    }

    @Override
    public void onRewardedVideoShownError(Mediator mediator, Object tag, final LVDOErrorCode error) {
        ElmeliaLogger.d("medlogs", "Rewarded Shown Error from : " + mediator + "..with error ..." + error);
        // A show error, like a dismissal, clears the shared in-progress flag for this mediator's
        // state key and ad type.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoShownError(rewardedAd, error);
            }
        });
    }

    @Override
    public void onRewardedVideoCompleted(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs", "Rewarded Completed from : " + mediator);
        // Completion only notifies the app and leaves the in-progress flag as it is.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoCompleted(rewardedAd);
            }
        });
    }

    @Override
    public void onRewardedVideoDismissed(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs", "Rewarded Dismissed from : " + mediator);
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoDismissed(rewardedAd);
            }
        });
    }

    @Override
    protected void showAd(Mediator winner) {
        // Example: a winner is picked and showAd sets the flag. A late failure then reaches
        // releaseMediator, which sees true and returns, so the app never gets failed after loaded.
        if (callbackSent)
            return;
        callbackSent = true;
        ElmeliaLogger.d("medlogs", "RewardedMediationManager.loadAdForShow() : " + winner);
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoLoaded(rewardedAd);
            }
        });
    }

    @Override
    protected void releaseMediator(final LVDOErrorCode error, Mediator requestor) {
        // The base release always runs, even after a result was sent. Only the app callback is
        // guarded.
        super.releaseMediator(error, requestor);

        if (callbackSent)
            return;
        callbackSent = true;
        // error is final so the posted runnable can carry it to the UI thread.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRewardedVideoFailed(rewardedAd, error);
            }
        });
    }

    @Override
    protected void attachPartner(Partner partner, Mediator mediator) {
        // Routes the mediator's rewarded events to the methods above, whichever partner it belongs
        // to.
        MediatorListeners.setRewardVideoListener(mediator, this);
    }

    @Override
    public void destroy() {
        // On null or empty mediators nothing is cleared. Otherwise the mediators are cleared and
        // their in-progress flags for this ad type are removed.
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediators(mediators);
            MediationStateManager.clearAdRequestsInProgress(mediators, this.adType);
        }
        // callbackSent stays as it was, so a destroyed manager reports nothing, and its runnables
        // see a null listener.
        rewardedAd = null;
        listener = null;
    }
}
