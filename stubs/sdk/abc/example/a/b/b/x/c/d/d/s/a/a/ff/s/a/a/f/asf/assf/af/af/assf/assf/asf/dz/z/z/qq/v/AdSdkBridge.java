// Stand-in for the Amazon ad SDK's internal AdSdkBridge (not served): a bridge between an ad's JavaScript and the SDK. Only named here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface AdSdkBridge {
}
