// Stand-in for the Amazon ad SDK's internal app storage (not served). Only built here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

public class AppStorage {
    public AppStorage(Context context) {
    }
}
