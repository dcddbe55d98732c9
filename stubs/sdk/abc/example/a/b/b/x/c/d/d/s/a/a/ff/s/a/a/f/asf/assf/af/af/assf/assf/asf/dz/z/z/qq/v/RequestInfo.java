// Stand-in for the Amazon ad SDK's internal RequestInfo (not served): the parameters of an ad request, which
// reach the device's advertising id through the request's context.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class RequestInfo {
    public static class Params {
        private final RequestContext requestContext;

        public Params(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        public RequestContext getRequestContext() {
            return requestContext;
        }
    }

    public static class RequestContext {
        private final AdvertisingInfo advertisingInfo;

        public RequestContext(AdvertisingInfo advertisingInfo) {
            this.advertisingInfo = advertisingInfo;
        }

        public AdvertisingInfo getAdvertisingInfo() {
            return advertisingInfo;
        }
    }

    public static class AdvertisingInfo {
        private final String advertisingId;

        public AdvertisingInfo(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }
    }
}
