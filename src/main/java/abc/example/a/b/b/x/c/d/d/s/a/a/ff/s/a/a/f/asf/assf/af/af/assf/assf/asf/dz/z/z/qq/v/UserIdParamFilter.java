/*
 * Decides whether a web request passes a user-ID check by asking a handler read from settings
 * under "userIdParam". If that handler is not the default checker and declines the request, the
 * default checker is asked as well.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.Settings;
import com.amazon.device.ads.WebRequest;

public class UserIdParamFilter {
  private final ParamRequestChecker defaultChecker;

  private UserIdRequestCheck userIdHandler;
  private final Settings settings;

  public UserIdParamFilter() {
    this(Settings.oT(), new ParamRequestChecker());
  }

  UserIdParamFilter(Settings settings, ParamRequestChecker defaultChecker) {
    this.settings = settings;
    this.defaultChecker = defaultChecker;
  }

  private void ensureHandler() {
    // The lookup runs on the first accepts call and the result is kept afterwards; the default
    // checker is passed to it along with the key.
    if (userIdHandler == null) {
      userIdHandler =
          settings.b("userIdParam", defaultChecker, UserIdRequestCheck.class);
    }
  }

  public boolean accepts(WebRequest request) {
    ensureHandler();
    boolean handled = userIdHandler.applyTo(request);
    if (!handled && userIdHandler != defaultChecker) {
      // a custom handler did not handle the request, so fall back to the default checker
      handled = defaultChecker.applyTo(request);
    }
    return handled;
  }
}
