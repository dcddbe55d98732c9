/*
 * Runs mediation for one interstitial ad. load starts the partner request through the parent
 * class, and partner events come back through the MediationInterstitialListener methods. showAd
 * and releaseMediator are the two places that report the load outcome to the app listener, and
 * callbackSent lets only the first of them report. Shown, clicked and dismissed events are tracked
 * and then forwarded to the app listener on the UI thread. destroy clears the mediators and drops
 * the ad and the listener, so callbacks already queued on the UI thread do nothing.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOConstants.LVDOErrorCode;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;
import com.elmelia.ads.lw.MediationInterstitialListener;
import com.elmelia.ads.lw.MediationStateManager;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.ElmeliaLogger;

public class InterstitialMediationManager extends MediationManager implements  MediationInterstitialListener {
    private LVDOInterstitialListener listener;
    /**
     * Set when a load outcome is first reported, so the app listener hears at most one of loaded
     * or failed.
     */
    private boolean callbackSent;
    private LVDOInterstitialAd interstitialAd;

    public InterstitialMediationManager(Context context, LVDOInterstitialAd ad) {
        super(context);
        interstitialAd = ad;
    }

    public void setListener(LVDOInterstitialListener listener) {
        this.listener = listener;
    }

    public void load(Context context, LVDOAdRequest adRequest, String adUid,
                     LVDOInterstitialListener adapterListener) {
        adType = "interstitial";
        // Replaces any listener set earlier through setListener.
        this.listener = adapterListener;
        super.loadInterstitial(context, adRequest, adUid);

    }

    public void show() {
        if (winner != null && winner.isAdReadyToShow()) {
            winner.showInterstitialAd();
        } else {
           // If success was already reported, callbackSent is true, so only the parent release
           // runs and no failure callback is sent.
           releaseMediator(LVDOErrorCode.NO_FILL, winner);
        }
    }


    // region INTERSTITIAL_LISTENER


    @Override
    public void onInterstitialLoaded(Mediator mediator, Object tag) {

        // On load, the in-progress flag is cleared only for prefetch requests; the failed and
        // dismissed callbacks clear it every time.
        if (isPrefetch()) {
            MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        }

        onMediatorFilled(mediator);
        onViewReceived(mediator, null);

    }

    @Override
    public void onInterstitialFailed(Mediator mediator, Object tag, LVDOErrorCode error) {
        ElmeliaLogger.d("medlogs","Interstitial Failed from : "+mediator+"..with error ..."+error);
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        onMediatorNoFill(mediator, error);
        onViewReceived(mediator, null);

    }

    @Override
    public void onInterstitialShown(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs","InterstitialMediationManager.onInterstitialShown() fire impression: " + mediator);


        // The impression is recorded with the cap interval and limit before it is tracked and
        // before the app is told.
        ChocolateInternal.recordImpression(this.context, this.adType, capInterval, capLimit);
        LVDOAdUtil.track(mediator, LVDOConstants.AuctionState.VIEW_IMPRESSION.getCode());

        // listener is read when the Runnable runs, so if destroy has cleared it by then, the
        // event is dropped.
        LVDOAdUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (listener != null)
                    listener.onInterstitialShown(interstitialAd);
            }
        });
    }

    @Override
    public void onInterstitialClicked(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs","Interstitial Clicked from : "+mediator);
        LVDOAdUtil.track(mediator, LVDOConstants.AuctionState.CLICK_IMPRESSION.getCode());
        LVDOAdUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (listener != null)
                    listener.onInterstitialClicked(interstitialAd);
            }
        });
    }

    @Override
    public void onInterstitialDismissed(Mediator mediator, Object tag) {
        ElmeliaLogger.d("medlogs","Interstitial Dismissed from : "+mediator);
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), this.adType, false);
        // Clears the static showing-ad reference before the app listener hears of the dismissal.
        LVDOInterstitialAd.setShowing(null);
        LVDOAdUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (listener != null)
                    listener.onInterstitialDismissed(interstitialAd);
            }
        });
    }


    @Override
    protected void showAd(Mediator winner) {
        if (callbackSent)
            return;
        if (interstitialAd == null) {
            ElmeliaLogger.e("medlogs",
                    "InterstitialMediationManager.loadAdForShow() failed since mLvdoInterstitialAd is null");
            // callbackSent is still false, so this release sends the failure callback to the
            // listener.
            releaseMediator(LVDOErrorCode.INTERNAL_ERROR, winner);
            return;
        }
        // Set before the callback is posted, so a later showAd or releaseMediator call returns
        // without sending a second callback.
        callbackSent = true;
        interstitialAd.onAdLoaded();
        ElmeliaLogger.d("medlogs","InterstitialMediationManager.loadAdForShow() : " + winner);
        LVDOAdUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialLoaded(interstitialAd);
                }
            }
        });
    }

    @Override
    protected void releaseMediator(final LVDOErrorCode error, Mediator requestor) {
        // The parent release runs on every call; only the app callback is guarded by callbackSent.
        super.releaseMediator(error, requestor);

        if (callbackSent)
            return;
        callbackSent = true;
        // The error parameter is final so the Runnable can capture it.
        LVDOAdUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (listener != null)
                    listener.onInterstitialFailed(interstitialAd, error);
            }
        });
    }

    @Override
    protected void attachPartner(Partner partner, Mediator mediator) {
        // Routes this mediator's interstitial events back to this manager; only the mediator
        // argument is used.
        MediatorListeners.setInterstitialListener(mediator, this);
    }

    @Override
    public void destroy() {
      // Clearing is skipped when there are no mediators, but the ad and the listener are dropped
      // in every case.
      if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediators(mediators);
            MediationStateManager.clearAdRequestsInProgress(mediators, this.adType);
        }
        interstitialAd = null;
        listener = null;
    }

    /**
     * resume and pause only pass through to the winning mediator and do nothing until a winner
     * exists.
     */
    public void resume() {
        if (winner != null) {
            this.winner.resume();
        }
    }

    public void pause() {
        if (winner != null) {
            this.winner.pause();
        }
    }


}
