// Stand-in for the Amazon ad SDK's internal AdItem (not served): one item of an ad's data. Only named here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class AdItem {
}
