/*
 * Holds a package-private hook that does nothing by default. finished is the public way in, and it
 * runs whatever a subclass in this package put in onFinished.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Told when a rewarded prefetch has finished; onFinished is overridden to chain the next step.
 */
public class RewardedPrefetchCallback {
    void onFinished() {
    }

    /** Entry for the SDK's public classes, which cannot see onFinished. */
    public final void finished() {
        onFinished();
    }
}
