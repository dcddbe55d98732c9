// Stand-in for the Amazon ad SDK's internal AdState (not served): the state of an ad controller. No Amazon ad
// loads here, so the only state is READY_TO_LOAD.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public enum AdState {
    READY_TO_LOAD
}
