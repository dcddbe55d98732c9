/*
 * Builds WebClient objects that all share the URL helper, logger factory and content loader given
 * to the constructor. Each call to create adds its own context, container and controller wrapper.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

public class AdBridgeFactory {
    private final AdUrlHelper urlHelper;
    private final MobileAdsLoggerFactory loggerFactory;
    private final ContentLoader loader;

    public AdBridgeFactory(AdUrlHelper urlHelper, MobileAdsLoggerFactory loggerFactory, ContentLoader loader) {
        this.urlHelper = urlHelper;
        this.loggerFactory = loggerFactory;
        this.loader = loader;
    }

    /**
     * Each call returns a new WebClient, but the three shared helpers are the same instances for
     * every client.
     */
    public WebClient create(Context context, AdContainer adLayout, AdControllerWrapper adControllerWrapper) {
        return new WebClient(context, adLayout, adControllerWrapper, this.urlHelper, this.loggerFactory, this.loader);
    }
}
