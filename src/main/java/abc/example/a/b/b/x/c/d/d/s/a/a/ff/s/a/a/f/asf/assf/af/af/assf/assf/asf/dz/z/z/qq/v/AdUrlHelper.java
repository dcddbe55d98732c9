/*
 * Exposes URL operations as instance methods: validity is checked locally by parsing with
 * java.net.URI, while opening, resolving, encoding and configuration go to a private delegate that
 * forwards each call unchanged to static AdUrlUtils methods.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;

public class AdUrlHelper {
  static class UrlDelegate {
    private UrlDelegate() {
    }

    boolean canOpen(String url, Context context) {
      return AdUrlUtils.canOpen(url, context);
    }

    String resolveUrl(String url) {
      return AdUrlUtils.resolveUrl(url);
    }

    String encodeUrl(String url) {
      return AdUrlUtils.encodeUrl(url);
    }

    void configure(String url, boolean override) {
      AdUrlUtils.configure(url, override);
    }
  }

  /**
   * One delegate per helper; its private constructor lets only code in this file create it.
   */
  private final UrlDelegate delegate = new UrlDelegate();

  /**
   * Checks whether a given URL is a valid URI.
   *
   * @param url The URL to be checked.
   * @return true, if the URL is a valid URI; false otherwise
   */
  public boolean isValidUri(String url) {
    // Parsing is the only check: "a b" contains a space, so it throws URISyntaxException and gives
    // false, and a null url makes the URI constructor throw NullPointerException, which also gives
    // false.
    try {
      new URI(url);
      return true;
    } catch (URISyntaxException e) {
      return false;
    } catch (NullPointerException e) {
      return false;
    }
  }

  public boolean canOpen(String url, Context context) {
    return delegate.canOpen(url, context);
  }

  public String resolveUrl(final String oldUrl) {
    return delegate.resolveUrl(oldUrl);
  }

  public String encodeUrl(String url) {
    return delegate.encodeUrl(url);
  }

  public void configure(final String deeplinkplusEndpoint,
      final boolean isSendEventEnabled) {
    delegate.configure(deeplinkplusEndpoint, isSendEventEnabled);
  }
}
