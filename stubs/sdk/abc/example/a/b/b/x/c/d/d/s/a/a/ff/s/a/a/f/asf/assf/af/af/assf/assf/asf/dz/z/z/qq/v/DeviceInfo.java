// Stand-in for the Amazon ad SDK's internal DeviceInfo (not served): the screen's density from the system
// resources. It is given no context, so the carrier is unknown (null).
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.res.Resources;

public class DeviceInfo {
    public String getCarrier() {
        return null;
    }

    public float getScalingFactor() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
