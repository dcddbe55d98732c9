// Stand-in for the Amazon ad SDK's internal ForceOrientation (not served): the orientation an ad may force,
// named as in an MRAID ad's orientation properties ("portrait", "landscape", "none").
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public enum ForceOrientation {
    PORTRAIT, LANDSCAPE, NONE
}
