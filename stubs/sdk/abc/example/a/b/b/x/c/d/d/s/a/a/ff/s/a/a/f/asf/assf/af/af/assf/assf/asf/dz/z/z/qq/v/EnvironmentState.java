// Stand-in for the Amazon ad SDK's internal EnvironmentState (not served): the SDK environment's state. Only built here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class EnvironmentState {
}
