/*
 * Supplies the request parameter named "idfa" from the advertising id in each request's context.
 * The name "debug.idfa" is passed to the parent along with the registry and logger factory.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

class IdfaIdentifier extends AbstractJsonParameter {
    IdfaIdentifier() {
        // By default this uses the registry singleton and a fresh MobileAdsLoggerFactory.
        this(AdRegistry.getInstance(), new MobileAdsLoggerFactory());
    }

    IdfaIdentifier(AdRegistry adRegistry, MobileAdsLoggerFactory loggerFactory) {
        super(adRegistry, "idfa", "debug.idfa", loggerFactory);
    }

    @Override
    protected String getParamValue(RequestInfo.Params params) {
        // The id is read fresh through the request context on every call, and nothing is cached
        // here.
        return params.getRequestContext().getAdvertisingInfo().getAdvertisingId();
    }
}
