// Stand-in for the Amazon ad SDK's internal WebViewFactory (not served): builds the web view wrapper of an ad
// container.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class WebViewFactory {
    public Builder forContainer(AdContainerView container) {
        return new Builder(container);
    }

    public static class Builder {
        private final AdContainerView container;

        Builder(AdContainerView container) {
            this.container = container;
        }

        public WebViewWrapper build() {
            return new WebViewWrapper(container);
        }
    }
}
