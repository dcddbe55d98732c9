// Stand-in for the Amazon ad SDK's internal fetcher of its viewability script (not served). The script sits on
// Amazon's servers, which are not reached here, so nothing is fetched.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class ViewabilityJsFetcher {
    public void fetchJavascript() {
    }
}
