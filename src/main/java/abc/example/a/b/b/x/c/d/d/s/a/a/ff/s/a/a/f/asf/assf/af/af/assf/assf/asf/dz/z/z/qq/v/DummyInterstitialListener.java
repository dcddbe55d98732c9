/*
 * Implements every interstitial callback by writing one debug log line and doing nothing else, so
 * it can be supplied wherever a listener is required without side effects.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;
import com.elmelia.ads.lw.ElmeliaLogger;

public class DummyInterstitialListener implements LVDOInterstitialListener {

	/**
	 * Protected, so only this package and subclasses can create one.
	 */
	protected DummyInterstitialListener() {
	}

	@Override
	public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
		ElmeliaLogger.d("DummyInterstialListener", "onInterstitialLoaded");

	}

	/**
	 * Only the event name is logged; the error code is not included.
	 */
	@Override
	public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd,
			LVDOConstants.LVDOErrorCode error) {
		ElmeliaLogger.d("DummyInterstialListener", "onInterstitialFailed");
	}

	@Override
	public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd) {
		ElmeliaLogger.d("DummyInterstialListener", "onInterstitialShown");

	}

	@Override
	public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd) {
		ElmeliaLogger.d("DummyInterstialListener", "onInterstitialClicked");

	}

	@Override
	public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
		ElmeliaLogger.d("DummyInterstialListener", "onInterstitialDismissed");

	}

}
