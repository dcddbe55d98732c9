package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.graphics.Rect;

import com.amazon.device.ads.Ad;

/**
 * Listener interface that is called when an ad has been resized.
 */
interface AdResizeListener {
    /**
     * This event is fired when an ad size has been resized.
     */
    public void onAdResized(final Ad ad, final Rect frame);
}
