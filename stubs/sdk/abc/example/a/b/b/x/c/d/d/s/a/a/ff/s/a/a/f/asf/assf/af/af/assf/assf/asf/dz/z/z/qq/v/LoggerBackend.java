// Stand-in for the Amazon ad SDK's internal log backend (not served): writes a logger's lines to the Android
// log.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.Log;

public class LoggerBackend {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
