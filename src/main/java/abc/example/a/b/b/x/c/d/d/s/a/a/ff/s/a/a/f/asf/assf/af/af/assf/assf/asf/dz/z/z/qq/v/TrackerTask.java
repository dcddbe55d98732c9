/*
 * Sends a batch of tracker URLs off the calling thread. fireTrackers hands the work to
 * LVDOAdUtil.runInBackground. Each URL is then filled with device macros and signed by
 * UrlBuilder.buildRequestUrl before LVDOAdUtil.sendTracker sends it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.elmelia.ads.lw.LVDOAdUtil;

public class TrackerTask {

    private Context context;

    public TrackerTask(Context context) {
        this.context = context;
    }

    private Void sendTrackers(String... trackerUrls) {
        // A null or empty array does nothing, and a failure on one URL is logged while the loop
        // goes on to the next.
        if ((trackerUrls != null) && (trackerUrls.length > 0)) {
            LVDOAdUtil.log("MVDOTrackerTask", "Tracker URL Size : " + trackerUrls.length);

            for (String trackerUrl : trackerUrls) {
                try {
                    LVDOAdUtil.sendTracker(UrlBuilder.buildRequestUrl(trackerUrl, context), "chocolate", null);
                } catch (Exception ex) {
                    LVDOAdUtil.log("MVDOTrackerTask", "Tracker Exception : " + ex);
                }
            }
        }

        return null;
    }

    public void fireTrackers(final String... trackerUrls) {
        LVDOAdUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                sendTrackers(trackerUrls);
            }
        });
    }

}
