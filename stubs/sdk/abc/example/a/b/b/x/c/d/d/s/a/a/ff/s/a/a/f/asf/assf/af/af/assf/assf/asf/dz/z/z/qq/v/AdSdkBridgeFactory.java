// Stand-in for the Amazon ad SDK's internal AdSdkBridgeFactory (not served): builds the bridge between an
// ad's JavaScript and its controller.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface AdSdkBridgeFactory {
    AdSdkBridge createAdSDKBridge(AdControllerWrapper controller);
}
