// Stand-in for the Amazon ad SDK's internal ConnectionInfo (not served): the device's active network, read
// from the ConnectivityManager.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionInfo {
    private final int type;

    public ConnectionInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        type = active == null ? -1 : active.getType();
    }

    public boolean isWiFi() {
        return type == ConnectivityManager.TYPE_WIFI;
    }

    public String getConnectionType() {
        return String.valueOf(type);
    }
}
