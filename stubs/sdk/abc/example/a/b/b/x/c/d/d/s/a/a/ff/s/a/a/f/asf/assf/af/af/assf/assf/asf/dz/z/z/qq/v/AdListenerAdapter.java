// Stand-in for the Amazon ad SDK's internal AdListenerAdapter (not served): hands an ad's events to the
// app's AdListener on the main thread. It keeps the resize and expiry listeners it is given; no Amazon ad
// resizes or expires here.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Handler;
import android.os.Looper;

import com.amazon.device.ads.AdListener;

public class AdListenerAdapter {
    private final AdListener adListener;
    private final MobileAdsLoggerFactory loggerFactory;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdResizeListener adResizeListener;
    private AdExpiredListener adExpiredListener;

    public AdListenerAdapter(AdListener adListener, MobileAdsLoggerFactory loggerFactory) {
        this.adListener = adListener;
        this.loggerFactory = loggerFactory;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    void setAdResizeListener(AdResizeListener adResizeListener) {
        this.adResizeListener = adResizeListener;
    }

    void setAdExpiredListener(AdExpiredListener adExpiredListener) {
        this.adExpiredListener = adExpiredListener;
    }

    public void execute(Runnable task) {
        mainHandler.post(task);
    }
}
