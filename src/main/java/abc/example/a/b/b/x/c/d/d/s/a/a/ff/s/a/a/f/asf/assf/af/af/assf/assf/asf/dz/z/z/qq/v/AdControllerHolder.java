/*
 * Keeps one AdController and one AdControllerWrapper in process-wide static slots, so one caller
 * can store them and another fetch them later; createAdController builds new controllers.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.amazon.device.ads.AdController;
import com.amazon.device.ads.AdSize;

public class AdControllerHolder {
    
    private static AdController adController;
    private static AdControllerWrapper adWrapper;
    
    public static void setAdController(AdController ad) {
        adController = ad;
    }
    
    public static void setAdWrapper(AdControllerWrapper ad) {
        adWrapper = ad;
    }
    
    public static AdController getAdController() {
        return adController;
    }
    
    public static AdControllerWrapper getAdWrapper() {
        return adWrapper;
    }
    
    /**
     * Hands the stored controller out once: a second call right after returns null until
     * setAdController stores another.
     */
    public static AdController takeAdController() {
        AdController ret = adController;
        adController = null;
        return ret;
    }

    /**
     * Turns an IllegalStateException from construction into a null result, so callers must check
     * for null.
     */
    public AdController createAdController(final Context context, final AdSize adSize) {
        try {
            return new AdController(context, adSize);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
