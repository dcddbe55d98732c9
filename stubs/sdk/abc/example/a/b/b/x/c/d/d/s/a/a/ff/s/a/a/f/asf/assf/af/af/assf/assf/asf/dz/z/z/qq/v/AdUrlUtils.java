// Stand-in for the Amazon ad SDK's internal URL helper (not served). canOpen asks the package manager whether
// an app opens the URL; encodeUrl is UTF-8 URL encoding. No network is reached here, so resolveUrl keeps the
// URL as it is, and configure (the deep-link event endpoint) sends nothing.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdUrlUtils {
    public static boolean canOpen(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static String resolveUrl(String url) {
        return url;
    }

    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public static void configure(String endpoint, boolean sendEvents) {
    }
}
