// Stand-in for the Amazon ad SDK's internal UserIdRequestCheck (not served): applies a user id to a request
// to Amazon's ad servers and tells whether it did.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.WebRequest;

public interface UserIdRequestCheck {
    boolean applyTo(WebRequest request);
}
