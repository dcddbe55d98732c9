/*
 * Builds an AdSdkBridge for a controller by pairing it with a new JavascriptInteractor, so each
 * bridge gets its own interactor.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.JavascriptInteractor;

class JavascriptBridgeFactory implements AdSdkBridgeFactory {

    @Override
    public AdSdkBridge createAdSDKBridge(AdControllerWrapper controller) {
        JavascriptInteractor interactor = new JavascriptInteractor();
        return new JavascriptAdSdkBridge(controller, interactor);
    }
}
