// Stand-in for the Amazon ad SDK's internal app client (not served): talks to Amazon's ad servers for the app,
// which are not reached here. Only built.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

public class AppClient {
    public AppClient(Context context, ClientAgent agent) {
    }
}
