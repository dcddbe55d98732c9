/*
 * Exposes the static DisplayUtils methods as instance methods by forwarding each call through a
 * nested delegate, with arguments and results passed through unchanged. DisplayUtils keeps one
 * shared implementation object, so state such as the cached activity check is shared by every
 * proxy.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

public class DisplayUtilsProxy {
    private final DisplayUtilsDelegate delegate;

    public DisplayUtilsProxy() {
        this.delegate = new DisplayUtilsDelegate();
    }

    /**
     * Once the underlying check has returned true, later calls return true at once. This includes
     * the case where reading the package info threw an exception.
     */
    public boolean hasAdActivity(Context context) {
        return this.delegate.hasAdActivity(context);
    }

    public void addNetworkInfo(ConnectionInfo networkInfo, MetricsCollector metrics) {
        this.delegate.addNetworkInfo(networkInfo, metrics);
    }

    public double scaleForPlatform(double scaleMultiplier) {
        return this.delegate.scaleForPlatform(scaleMultiplier);
    }

    /**
     * Returns the smaller of the width and height ratios, skipping a ratio of zero. For example, a
     * 320x50 ad in a 640x200 container gives ratios of 2 and 4, so the result is 2. If both ratios
     * are zero, the result is 1.
     */
    public double computeScaleFactor(int adWidth, int adHeight, int containerWidth, int containerHeight) {
        return this.delegate.computeScaleFactor(adWidth, adHeight, containerWidth, containerHeight);
    }

    public int pxToDp(int px) {
        return this.delegate.pxToDp(px);
    }

    /**
     * A value of -1 is returned unchanged. Any other value is multiplied by the device scaling
     * factor and truncated, so 10 dp at a factor of 1.5 gives 15.
     */
    public int dpToPx(int dp) {
        return this.delegate.dpToPx(dp);
    }

    public float getDensity() {
        return this.delegate.getDensity();
    }

    static class DisplayUtilsDelegate {
        private DisplayUtilsDelegate() {
        }

        boolean hasAdActivity(Context context) {
            return DisplayUtils.hasAdActivity(context);
        }

        void addNetworkInfo(ConnectionInfo networkInfo, MetricsCollector metrics) {
            DisplayUtils.addNetworkInfo(networkInfo, metrics);
        }

        double scaleForPlatform(double originalScale) {
            return DisplayUtils.scaleForPlatform(originalScale);
        }

        double computeScaleFactor(int origWidth, int origHeight, int newWidth, int newHeight) {
            return DisplayUtils.computeScaleFactor(origWidth, origHeight, newWidth, newHeight);
        }

        float getDensity() {
            return DisplayUtils.getDensity();
        }

        int pxToDp(int px) {
            return DisplayUtils.pxToDp(px);
        }

        int dpToPx(int dp) {
            return DisplayUtils.dpToPx(dp);
        }
    }
}
