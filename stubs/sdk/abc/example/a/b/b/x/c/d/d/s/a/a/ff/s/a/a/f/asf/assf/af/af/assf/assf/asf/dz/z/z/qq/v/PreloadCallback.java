// Stand-in for the Amazon ad SDK's internal PreloadCallback (not served): told when an ad's content is preloaded. Only named here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface PreloadCallback {
}
