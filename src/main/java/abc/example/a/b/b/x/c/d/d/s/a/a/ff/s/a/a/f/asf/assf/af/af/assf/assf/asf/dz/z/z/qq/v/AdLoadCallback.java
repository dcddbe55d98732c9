package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

// Callback that receives a string result.
public interface AdLoadCallback {

    /**
     * Single abstract method, so a lambda can implement this callback.
     */
    void onResult(final String result);
}
