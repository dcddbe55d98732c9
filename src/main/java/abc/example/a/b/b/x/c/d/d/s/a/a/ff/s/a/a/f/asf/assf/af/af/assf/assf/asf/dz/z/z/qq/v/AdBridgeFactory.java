package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

public class AdBridgeFactory {
    private final AdUrlHelper bridgeFactory;
    private final AdSlot creatorBridge;
    private final ContentLoader loader;

    public AdBridgeFactory(AdUrlHelper bridgeFactory, AdSlot creatorBridge, ContentLoader loader) {
        this.bridgeFactory = bridgeFactory;
        this.creatorBridge = creatorBridge;
        this.loader = loader;
    }

    /**
     * Each call builds a new WebClient. All clients share the three dependencies given to this
     * factory.
     */
    public WebClient create(Context context, AdContainer adLayout, AdControllerWrapper adControllerWrapper) {
        return new WebClient(context, adLayout, adControllerWrapper, this.bridgeFactory, this.creatorBridge, this.loader);
    }
}
