/*
 * Drives one banner auction through MediationManager and turns mediator events into calls on the
 * banner listener. load stores the listener and starts loadBanner, and attachPartner wires each
 * partner's mediator back to this class. Loaded and failed reports feed onMediatorFilled or
 * onMediatorNoFill, then onViewReceived. The base class then calls either showAd with the winner
 * or releaseMediator with an error. Whichever comes first sets callbackSent, so the other one
 * sends nothing to the listener.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.view.View;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOBannerAd;
import com.elmelia.ads.lw.LVDOBannerListener;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationBannerListener;
import com.elmelia.ads.lw.MediationStateManager;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;

/**
 * Runs mediation for one banner ("inview") and hands the winner's view to the LVDOBannerAd. A
 * prefetched banner goes into BannerPrefetchCache once it has won. callbackSent ensures that only
 * one of loaded or failed reaches the listener.
 */
public class BannerMediationManager extends MediationManager implements MediationBannerListener {
    private LVDOBannerAd bannerAd;
    private LVDOBannerListener listener;
    private boolean callbackSent;

    public BannerMediationManager(Context context, LVDOBannerAd ad) {
        super(context);
        bannerAd = ad;
        adType = "inview";
    }

    public void load(Context context, LVDOAdRequest adRequest, String adUnitId, LVDOAdSize adSize, LVDOBannerListener listener) {
        // Set before loadBanner, so callbacks that arrive during loading find the listener.
        this.listener = listener;
        loadBanner(context, adRequest, adUnitId, adSize, "banner", null);
    }

    @Override
    public void onBannerAdLoaded(Mediator mediator, View view) {
        // The fill is recorded before the view is passed on, so the base class already sees this
        // mediator as filled when it handles the view.
        onMediatorFilled(mediator);
        onViewReceived(mediator, view);
    }

    @Override
    public void onBannerAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode error) {
        // Clears the in-progress flag under the same getStateKey name it was set with, so this
        // partner can be asked again.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), adType, false);
        onMediatorNoFill(mediator, error);
        // Passes a null view, so the base class gets an answer from this mediator just as it does
        // on a fill.
        onViewReceived(mediator, null);
    }

    @Override
    public void onBannerAdClicked(Mediator mediator, View view) {
        // Records the click for tracking before telling the listener. The listener receives the
        // banner ad, not the mediator.
        LVDOAdUtil.track(mediator, LVDOConstants.AuctionState.CLICK_IMPRESSION.getCode());
        if (listener != null)
            listener.onBannerAdClicked(bannerAd);
    }

    @Override
    public void onBannerAdClosed(Mediator mediator, View view) {
        // Closing only clears the in-progress flag. The listener is not called.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), adType, false);
    }

    /** Runs on the UI thread (fireWinner posts it there). */
    @Override
    protected void showAd(Mediator winner) {
        if (callbackSent)
            return;
        // Set before show, so a later releaseMediator finds it set and sends no failure.
        callbackSent = true;
        bannerAd.show(winner);
        // Only a banner that has won and been shown goes into the prefetch cache.
        if (isPrefetch())
            BannerPrefetchCache.getInstance().addAdToCache(bannerAd);
        if (listener != null)
            listener.onBannerAdLoaded(bannerAd);
    }

    @Override
    protected void releaseMediator(final LVDOConstants.LVDOErrorCode error, Mediator requestor) {
        // The base release always runs, even after a callback was sent. Only the listener call is
        // skipped.
        super.releaseMediator(error, requestor);
        if (callbackSent)
            return;
        callbackSent = true;
        // The failure is posted to the UI thread. listener is read when the runnable runs, so a
        // destroy before then means no call is made.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onBannerAdFailed(bannerAd, error);
            }
        });
    }

    @Override
    protected void attachPartner(Partner partner, Mediator mediator) {
        MediatorListeners.setBannerListener(mediator, this);
    }

    /** Releases the mediators' views and their in-progress flags; later events reach no listener. */
    @Override
    public void destroy() {
        // mediators may be null or empty if no auction ran. Views and flags are both cleared under
        // this adType.
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearMediators(mediators);
            MediationStateManager.clearAdRequestsInProgress(mediators, adType);
        }
        listener = null;
    }
}
