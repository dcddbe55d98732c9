// Stand-in for the Amazon ad SDK's internal MetricsCollector (not served): keeps counts and values of metrics
// in memory; nothing reports them to Amazon here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.util.EnumMap;
import java.util.Map;

public class MetricsCollector {
    private final Map<Metrics.MetricType, Object> metrics = new EnumMap<>(Metrics.MetricType.class);

    public void incrementMetric(Metrics.MetricType type) {
        Object count = metrics.get(type);
        metrics.put(type, count instanceof Integer ? (Integer) count + 1 : 1);
    }

    public void setMetricValue(Metrics.MetricType type, String value) {
        metrics.put(type, value);
    }
}
