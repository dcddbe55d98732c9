package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.Ad;

/**
 * Listener interface that is called when an ad expires
 */
interface AdExpiredListener {
    /**
     * This event is fired when an ad expires.
     */
    public void onAdExpired(final Ad ad);
}
