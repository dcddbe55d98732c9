/*
 * Carries out an ad's close request, one call at a time. An AtomicBoolean lets only one close
 * proceed at once, the ad-control callback's jk value picks whether a CLOSED SDKEvent is sent and
 * whether jz also runs, and the flag is cleared afterward.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.AdController;
import com.amazon.device.ads.MobileAdsLogger;
import com.amazon.device.ads.SDKEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloseHandler {
    private static final String LOGTAG = "eo";

    private final MobileAdsLogger logger;
    /**
     * Set for the length of a close so a second call arriving meanwhile returns false at once.
     */
    private final AtomicBoolean isClosing = new AtomicBoolean(false);
    private final AdController adController;

    CloseHandler(AdController adController, MobileAdsLoggerFactory apsLoggerFactory) {
        this.adController = adController;
        this.logger = apsLoggerFactory.createLogger(LOGTAG);
    }

    public CloseHandler(AdController adController) {
        this(adController, new MobileAdsLoggerFactory());
    }

    public boolean close() {
        logger.d("Ad is attempting to close.");

        // This check comes before the flag, so this early return leaves isClosing untouched.
        if (adController.iT().equals(AdState.READY_TO_LOAD)) {
            return false;
        }

        // getAndSet lets only the caller that flips false to true go on.
        if (!isClosing.getAndSet(true)) {
            int closeAction = adController.getAdControlCallback().jk();

            boolean sendCloseEvent = false;
            boolean internalClose = false;

            switch (closeAction) {
            case 0:
                sendCloseEvent = true;
                break;

            case 1:
                sendCloseEvent = true;
                internalClose = true;
                break;

            // Any value other than 0 or 1 sends nothing, so close returns false.
            default:
                // Intentionally empty
            }

            if (sendCloseEvent) {
                adController.a(new SDKEvent(SDKEvent.SDKEventType.CLOSED));
            }

            if (internalClose) {
                adController.jz();
            }

            isClosing.set(false);

            return sendCloseEvent;

        }

        return false;
    }

}
