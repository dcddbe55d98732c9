/*
 * Callbacks a VAST ad view uses to report its life cycle. Each one passes the view itself, so one
 * listener can serve several views, and a failure also carries the error code.
 */
package abc.example.chocolate;

import com.elmelia.ads.lw.LVDOConstants;

/**
 * Events of a VAST ad view playing in the full-screen ad.
 */
public interface VastAdListener {
    void notifyLoaded(VastAdView view);

    void notifyFailed(VastAdView view, LVDOConstants.LVDOErrorCode error);

    void notifyShown(VastAdView view);

    void notifyClicked(VastAdView view);

    void notifyClosed(VastAdView view);
}
