// Stand-in for the Amazon ad SDK's internal InfoStore (not served): holds the device's info.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class InfoStore {
    private static final InfoStore instance = new InfoStore();
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public static InfoStore getInstance() {
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
