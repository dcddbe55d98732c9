// Stand-in for the Amazon ad SDK's internal registry of debug settings (not served). Its entries are system
// properties (e.g. -Ddebug.idfa=...); an entry that is not set gives the caller's default.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class AdRegistry {
    private static final AdRegistry instance = new AdRegistry();

    public static AdRegistry getInstance() {
        return instance;
    }

    public String getValue(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public int getInteger(String name, Integer defaultValue) {
        return Integer.getInteger(name, defaultValue);
    }
}
