// Stand-in for the Amazon ad SDK's internal Metrics (not served): the names of the metrics it collects.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class Metrics {
    public enum MetricType {
        WIFI_PRESENT, CONNECTION_TYPE, CARRIER_NAME
    }
}
