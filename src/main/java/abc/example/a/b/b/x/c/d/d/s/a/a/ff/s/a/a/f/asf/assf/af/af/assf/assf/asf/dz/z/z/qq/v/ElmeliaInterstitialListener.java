/*
 * Adapts ElmeliaInterstitial events to BaseAdListener's interstitial or rewarded-video callbacks.
 * The rewarded flag is fixed by whichever constructor ran, and it chooses the callback family in
 * every notify method. Each call passes mMediator from the base class along with the interstitial
 * as the ad object.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.BaseAdListener;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationInterstitialListener;
import com.elmelia.ads.lw.MediationRewardVideoListener;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;

/**
 * Routes events to interstitial or rewarded-video callbacks, depending on which constructor set
 * rewarded.
 */
public class ElmeliaInterstitialListener extends BaseAdListener {
	
	/**
	 * Fixed at construction, and nothing in this class changes it afterwards.
	 */
	private boolean rewarded;
	
	ElmeliaInterstitialListener(Mediator mediator, Partner partner, MediationInterstitialListener mediationListener) {
		super(mediator,partner, mediationListener);
		this.rewarded = false;
	}
	
	/**
	 * Leaves rewarded false, so this instance uses the interstitial callbacks.
	 */
	protected ElmeliaInterstitialListener() {
		// The cast picks the interstitial-listener super constructor. Mediator, partner and
		// listener are all null here.
		super(null, null, (MediationInterstitialListener) null);
	}
	
	
	ElmeliaInterstitialListener(Mediator mediator, Partner partner,
			MediationRewardVideoListener mediationListener) {
		super(mediator, partner, mediationListener);
		this.rewarded = true;
	}


	public void notifyLoaded(ElmeliaInterstitial v) {
		if(rewarded) {
			onRewardedVideoLoaded(mMediator,v);
		} else {
			onInterstitialLoaded(mMediator,v);
		}
	}
	
	/**
	 * On the rewarded path there is no separate load-failure callback, so a failure before showing
	 * is also reported as a shown-error.
	 */
	public void notifyFailed(ElmeliaInterstitial v, LVDOConstants.LVDOErrorCode errorCode) {
		
		if(rewarded) {
			// A rewarded failure is reported as a shown-error.
			onRewardedVideoShownError(mMediator,v,errorCode);
		} else {
			onInterstitialFailed(mMediator,v,errorCode);
		}
	}


	// Clicks are not forwarded to any callback
	public void notifyClicked(ElmeliaInterstitial interstitial) {
	}

	public void notifyShown(ElmeliaInterstitial interstitial) {

		if(rewarded) {
			onRewardedVideoShown(mMediator,interstitial);
		} else {
			onInterstitialShown(mMediator,interstitial);
		}
	}

	public void notifyClosed(ElmeliaInterstitial interstitial) {
		
		// Every rewarded close is reported as completed, then as dismissed, in that order.
		if (rewarded) {
			onRewardedVideoCompleted(mMediator, interstitial);
			onRewardedVideoDismissed(mMediator, interstitial);
		} else {
			onInterstitialDismissed(mMediator,interstitial);
		}
	}
}
