package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.JavascriptInteractor;

class JavascriptBridgeFactory implements AdSdkBridgeFactory {
    @Override
    public AdSdkBridge createAdSDKBridge(AdControllerWrapper adControllerWrapper) {
        // Each bridge gets its own new JavascriptInteractor, so nothing is shared between bridges.
        return new JavascriptAdSdkBridge(adControllerWrapper, new JavascriptInteractor());
    }
}
