/*
 * Factory for tagged MobileAdsLogger instances. The tag is applied through aG, and aG's result is
 * what the caller gets back.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.MobileAdsLogger;

public class MobileAdsLoggerFactory {
    public MobileAdsLogger createLogger(final String tag) {
        // Each call builds a fresh logger over its own new LoggerBackend.
        return new MobileAdsLogger(new LoggerBackend()).aG(tag);
    }
}
