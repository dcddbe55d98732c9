// Stand-in for the Amazon ad SDK's internal default user-id check (not served). No user id is known here and
// no request reaches Amazon's ad servers, so it applies nothing and answers false.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.WebRequest;

public class ParamRequestChecker implements UserIdRequestCheck {
    @Override
    public boolean applyTo(WebRequest request) {
        return false;
    }
}
