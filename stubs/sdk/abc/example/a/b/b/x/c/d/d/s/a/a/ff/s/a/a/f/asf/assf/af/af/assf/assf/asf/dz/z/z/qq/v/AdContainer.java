// Stand-in for the Amazon ad SDK's internal AdContainer (not served): a view that hosts an ad and can be
// destroyed.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface AdContainer {
    void destroy();
}
