/*
 * Runs a preroll auction on MediationManager and keeps the winning mediator so the caller can show
 * it later. setup stores the context, size, request, placement and listener, and start launches
 * loadWithSize with them. Mediator events come back through the wiring made in attachPartner and
 * feed onMediatorFilled, onMediatorNoFill and onViewReceived. showAd stores the winner and reports
 * loaded, and show then plays it in adView. invalidate forgets the winner, and clear releases it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationPrerollVideoListener;
import com.elmelia.ads.lw.MediationStateManager;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.PreRollVideoAd;
import com.elmelia.ads.lw.PrerollAdListener;

import java.util.Collections;

/**
 * Mediation for one preroll ad: the auction of MediationManager with preroll partners, reporting
 * to the PreRollVideoAd's listener with the ad view.
 */
public class PrerollMediationManager extends MediationManager implements MediationPrerollVideoListener {
    /**
     * Set by the constructor. It is public, so code outside this class can read or change it.
     */
    public boolean rewarded;
    public Mediator winningMediator;
    private PreRollVideoAd adView;
    private PrerollAdListener listener;
    private String placementId;
    private String videoPath;

    public PrerollMediationManager(Context context, PreRollVideoAd adView, boolean rewarded) {
        super(context);
        this.adView = adView;
        this.rewarded = rewarded;
        adType = "preroll";
    }

    public void setup(Context context, LVDOAdSize adSize, String videoPath, MediaController mediaController, PrerollAdListener listener) {
        // Overwrites the base class's context, adSize and mediaController fields, which start and
        // the auction read.
        this.context = context;
        this.adSize = adSize;
        this.videoPath = videoPath;
        this.mediaController = mediaController;
        this.listener = listener;
    }

    public void setup(Context context, LVDOAdRequest adRequest, String placementId, LVDOAdSize adSize, String videoPath, MediaController mediaController, PrerollAdListener listener) {
        setup(context, adSize, videoPath, mediaController, listener);
        // adRequest and placementId are set only by this overload, so start needs it to have run.
        // After the shorter setup alone, these fields keep whatever they held before.
        this.adRequest = adRequest;
        this.placementId = placementId;
    }

    public void start() {
        loadWithSize(context, adRequest, adSize, placementId);
    }

    public void show() {
        // Precondition: showAd must have set winningMediator, and invalidate must not have run
        // since.
        winningMediator.showPreRollAd(adView);
    }

    public void invalidate() {
        winningMediator = null;
        // Clears both this class's copy and the base class's winner field.
        winner = null;
    }

    public void clear() {
        // Releases only the winner and leaves other mediators alone. winningMediator stays set
        // afterwards.
        if (winningMediator != null)
            LVDOAdUtil.clearMediators(Collections.singletonList(winningMediator));
    }

    public String getPartnerName() {
        return MediatorUtil.getName(winningMediator);
    }

    public void setListener(PrerollAdListener listener) { this.listener = listener; }

    public void setAdView(PreRollVideoAd adView) { this.adView = adView; }

    public void setMediaController(MediaController mediaController) { this.mediaController = mediaController; }

    public void setPrefetching(boolean prefetching) { setPrefetch(prefetching); }

    @Override
    protected void destroy() {
        // Destroying releases the winner only. The listener and the in-progress flags are left as
        // they are.
        clear();
    }

    @Override
    protected void showAd(Mediator winnerMediator) {
        winningMediator = winnerMediator;
        // Loaded is reported with the ad view, not the mediator. The ad plays only when show is
        // called.
        if (listener != null) listener.onPrerollAdLoaded(adView);
    }

    @Override
    protected void releaseMediator(LVDOConstants.LVDOErrorCode errorCode, Mediator winnerMediator) {
        super.releaseMediator(errorCode, winnerMediator);
        // The listener hears of a failure only when no winner is passed. With a winner, only the
        // base release runs.
        if (winnerMediator == null && listener != null) listener.onPrerollAdFailed(adView, errorCode);
    }

    @Override
    protected void attachPartner(Partner partner, Mediator mediator) {
        MediatorListeners.setPrerollVideoListener(mediator, this);
    }

    @Override
    public void onPrerollAdLoaded(Mediator mediator, View view) {
        // The fill is recorded before the view is handed on, so the base class already sees this
        // mediator as filled.
        onMediatorFilled(mediator);
        onViewReceived(mediator, view);
    }

    @Override
    public void onPrerollAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode errorCode) {
        // Clears the in-progress flag under the getStateKey name before the no-fill is recorded.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), adType, false);
        onMediatorNoFill(mediator, errorCode);
        onViewReceived(mediator, null);
    }

    @Override
    public void onPrerollAdShown(Mediator mediator, View view) {
        // Shown and clicked only forward to the listener with adView, and keep no state.
        if (listener != null) listener.onPrerollAdShown(adView);
    }

    @Override
    public void onPrerollAdClicked(Mediator mediator, View view) {
        if (listener != null) listener.onPrerollAdClicked(adView);
    }

    @Override
    public void onPrerollAdCompleted(Mediator mediator, View view) {
        // Completion frees the partner's in-progress flag for adType first, then tells the
        // listener.
        MediationStateManager.setAdRequestInProgress(MediatorUtil.getStateKey(mediator), adType, false);
        if (listener != null) listener.onPrerollAdCompleted(adView);
    }
}
