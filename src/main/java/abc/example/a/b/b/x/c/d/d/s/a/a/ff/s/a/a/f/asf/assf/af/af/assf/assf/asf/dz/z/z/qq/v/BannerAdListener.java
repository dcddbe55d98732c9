/*
 * Passes a banner's load, failure, click and close events to the native-ad callbacks inherited
 * from BaseAdListener, each with its view and, for failures, the error code.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

import com.elmelia.ads.lw.BaseAdListener;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationBannerListener;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;

public class BannerAdListener extends BaseAdListener {

	BannerAdListener(Mediator mediator, Partner partner, MediationBannerListener mediationListener) {
		super(mediator,partner, mediationListener);
	}

	/**
	 * Builds a listener with no mediator, partner or mediation listener, for subclasses that
	 * override every notify method, like the one inside VastBannerView.
	 */
	BannerAdListener() {
		super(null, null, (MediationBannerListener) null);
	}

	public void notifyLoaded(View v) {
		onNativeLoaded(v);
	}

	public void notifyFailed(View v, LVDOConstants.LVDOErrorCode errorCode) {
		onNativeAdFailed(v,errorCode);
	}

	public void notifyClicked(View v) {
		onNativeAdClicked(v);
	}

	public void notifyClosed(View v) {
		onNativeAdClosed(v);
	}

}
