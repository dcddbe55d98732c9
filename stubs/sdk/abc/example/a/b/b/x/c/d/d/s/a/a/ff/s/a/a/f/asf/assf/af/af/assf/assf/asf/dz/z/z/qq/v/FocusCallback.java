// Stand-in for the Amazon ad SDK's internal FocusCallback (not served): told when an ad view's focus changes.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface FocusCallback {
    void onFocusChanged(boolean hasFocus);
}
