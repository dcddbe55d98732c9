package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.graphics.Rect;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.ExtendedAdListener;

/**
 * AdListenerBridge creates an AdListenerAdapter for a given AdListener. For an
 * ExtendedAdListener it also forwards resize and expiry callbacks to that listener.
 */
public class AdListenerBridge {
    private final MobileAdsLoggerFactory loggerFactory;
    private final AdapterFactory eventFactory;
    
    public AdListenerBridge(MobileAdsLoggerFactory loggerFactory) {
        this(loggerFactory, new AdapterFactory());
    }
    
    public AdListenerBridge(MobileAdsLoggerFactory loggerFactory, AdapterFactory eventFactory) {
        this.loggerFactory = loggerFactory;
        this.eventFactory = eventFactory;
    }
    /**
     * Method to obtain the event adapter for an AdListener with this bridge's logger factory.
     * 
     * @param notifyTo AdListener to receive events from the adapter.
     * 
     * @return AdListenerAdapter for the listener.
     */
    public AdListenerAdapter createAdapter(AdListener notifyTo) {
        // Uses the logger factory given at construction.
        return createAdapter(notifyTo, loggerFactory);
    }
    
    /**
     * Method to obtain the event adapter given an AdListener and a logger factory.
     * 
     * @param notifyTo AdListener to receive events from the adapter.
     * @param loggerFactory MobileAdsLoggerFactory that creates the adapter's logger.
     * 
     * @return An AdListenerAdapter for the listener
     */
    public AdListenerAdapter createAdapter(AdListener notifyTo, MobileAdsLoggerFactory loggerFactory) {
        // Only listeners implementing ExtendedAdListener get resize and expiry forwarding, and a
        // plain AdListener receives neither.
        final AdListenerAdapter adapter = eventFactory.create(notifyTo, loggerFactory);
        if (notifyTo instanceof ExtendedAdListener) {
            registerResizeListener(adapter);
            registerExpiredListener(adapter);
        }
        return adapter;
    }
    
    /**
     * The cast inside run() relies on adapter.getAdListener() still returning the
     * ExtendedAdListener that was checked in createAdapter.
     */
    private void registerResizeListener(final AdListenerAdapter adapter) {
        adapter.setAdResizeListener(new AdResizeListener() {
            @Override
            public void onAdResized(final Ad ad, final Rect rect) {
                // The listener call is handed to adapter.execute rather than made here, so it runs
                // wherever the adapter runs its tasks.
                final Runnable callToBeRun = new Runnable() {
                    @Override
                    public void run() {
                        ((ExtendedAdListener) adapter.getAdListener()).onAdResized(ad, rect);
                        
                    }};
                adapter.execute(callToBeRun);
            }
        });
    }
    
    /**
     * This follows the same pattern as registerResizeListener: the expiry call goes through
     * adapter.execute and relies on the same cast.
     */
    private void registerExpiredListener(final AdListenerAdapter adapter) {
        adapter.setAdExpiredListener(new AdExpiredListener() {

            @Override
            public void onAdExpired(final Ad ad) {
                final Runnable callToBeRun = new Runnable() {
                    @Override
                    public void run() {
                        ((ExtendedAdListener) adapter.getAdListener()).onAdExpired(ad);
                        
                    }};
                adapter.execute(callToBeRun);
            }
        });
    }
    
    /**
     * The two-argument constructor accepts any factory, so adapter creation can be replaced
     * without changing this class.
     */
    static class AdapterFactory {
        public AdListenerAdapter create(AdListener notifyTo, MobileAdsLoggerFactory loggerFactory) {
            return new AdListenerAdapter(notifyTo, loggerFactory);
        }
    }
}
