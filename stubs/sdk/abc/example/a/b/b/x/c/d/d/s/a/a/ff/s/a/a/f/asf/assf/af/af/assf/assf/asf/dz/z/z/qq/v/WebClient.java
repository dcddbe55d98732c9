// Stand-in for the Amazon ad SDK's internal WebClient (not served): the WebViewClient of an ad's web view. It
// keeps the web view's own handling of pages and links.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.webkit.WebViewClient;

public class WebClient extends WebViewClient {
    public WebClient(Context context, AdContainer container, AdControllerWrapper controller, AdUrlHelper urlHelper,
            MobileAdsLoggerFactory loggerFactory, ContentLoader loader) {
    }
}
