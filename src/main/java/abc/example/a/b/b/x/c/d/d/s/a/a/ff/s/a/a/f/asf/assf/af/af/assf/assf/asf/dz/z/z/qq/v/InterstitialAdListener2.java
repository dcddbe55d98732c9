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
public class InterstitialAdListener2 extends BaseAdListener {
	
	private boolean rewarded;
	
	InterstitialAdListener2(Mediator mediator, Partner partner, MediationInterstitialListener mediationListener) {
		super(mediator,partner, mediationListener);
		this.rewarded = false;
	}
	
	/**
	 * Leaves rewarded false, so this instance uses the interstitial callbacks.
	 */
	protected InterstitialAdListener2() {
		super(null, null, (MediationInterstitialListener) null);
	}
	
	
	InterstitialAdListener2(Mediator mediator, Partner partner,
			MediationRewardVideoListener mediationListener) {
		super(mediator, partner, mediationListener);
		this.rewarded = true;
	}


	public void notifyLoaded(InterstitialAd2 v) {
		if(rewarded) {
			onRewardedVideoLoaded(mMediator,v);
		} else {
			onInterstitialLoaded(mMediator,v);
		}
	}
	
	public void notifyFailed(InterstitialAd2 v, LVDOConstants.LVDOErrorCode errorCode) {
		
		if(rewarded) {
			// A rewarded failure is reported as a shown-error.
			onRewardedVideoShownError(mMediator,v,errorCode);
		} else {
			onInterstitialFailed(mMediator,v,errorCode);
		}
	}


	// Clicks are not forwarded to any callback
	public void notifyClicked(InterstitialAd2 interstitial) {
	}

	public void notifyShown(InterstitialAd2 interstitial) {

		if(rewarded) {
			onRewardedVideoShown(mMediator,interstitial);
		} else {
			onInterstitialShown(mMediator,interstitial);
		}
	}

	public void notifyClosed(InterstitialAd2 interstitial) {
		
		// Every rewarded close is reported as completed, then as dismissed, in that order.
		if (rewarded) {
			onRewardedVideoCompleted(mMediator, interstitial);
			onRewardedVideoDismissed(mMediator, interstitial);
		} else {
			onInterstitialDismissed(mMediator,interstitial);
		}
	}
}
