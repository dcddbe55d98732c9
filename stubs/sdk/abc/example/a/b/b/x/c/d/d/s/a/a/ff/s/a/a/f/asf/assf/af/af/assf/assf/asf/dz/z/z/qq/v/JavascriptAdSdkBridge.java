// Stand-in for the Amazon ad SDK's internal JavascriptAdSdkBridge (not served): joins an ad controller to the
// interactor its JavaScript calls. No ad JavaScript runs here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.JavascriptInteractor;

public class JavascriptAdSdkBridge implements AdSdkBridge {
    private final AdControllerWrapper controller;
    private final JavascriptInteractor interactor;

    public JavascriptAdSdkBridge(AdControllerWrapper controller, JavascriptInteractor interactor) {
        this.controller = controller;
        this.interactor = interactor;
    }
}
