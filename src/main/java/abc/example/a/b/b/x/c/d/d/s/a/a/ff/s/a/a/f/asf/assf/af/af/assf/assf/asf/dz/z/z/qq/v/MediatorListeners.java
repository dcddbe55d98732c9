/*
 * Four package-private static helpers, each passing one kind of listener (banner, interstitial,
 * rewarded video or preroll video) straight to the matching setter on the given Mediator. They add
 * no checks of their own, so a null mediator throws NullPointerException.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.MediationBannerListener;
import com.elmelia.ads.lw.MediationInterstitialListener;
import com.elmelia.ads.lw.MediationPrerollVideoListener;
import com.elmelia.ads.lw.MediationRewardVideoListener;
import com.elmelia.ads.lw.Mediator;

class MediatorListeners {
    static void setBannerListener(Mediator mediator, MediationBannerListener listener) {
        mediator.setBannerListener(listener);
    }

    static void setInterstitialListener(Mediator mediator, MediationInterstitialListener listener) {
        mediator.setInterstitialListener(listener);
    }

    static void setRewardVideoListener(Mediator mediator, MediationRewardVideoListener listener) {
        mediator.setRewardVideoListener(listener);
    }

    static void setPrerollVideoListener(Mediator mediator, MediationPrerollVideoListener listener) {
        mediator.setPrerollVideoListener(listener);
    }
}
