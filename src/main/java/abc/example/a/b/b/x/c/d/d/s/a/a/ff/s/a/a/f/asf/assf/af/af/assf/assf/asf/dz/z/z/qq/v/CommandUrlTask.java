/*
 * Runs one GET to a URL on a worker thread and compares the body with an expected string, ignoring
 * case, logging when they match. Any throwable from the request is logged and swallowed, so the
 * event queue manager's stopIfIdle is reached on every path.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.ElmeliaLogger;

public class CommandUrlTask implements Runnable {

	private EventQueueManager callback;
	private String url;
	private String expectedResponse;

	public CommandUrlTask(EventQueueManager callback, String url,
			String expectedResponse) {
		this.callback = callback;
		this.url = url;
		this.expectedResponse = expectedResponse;
	}

	@Override
	public void run() {
		ElmeliaLogger.d("AdTrackerThread", "Start Process Command Url : "
				+ this.url);
		try {
			String responseString = new HttpMessage(this.url).getString();
			if (responseString != null
					&& responseString.equalsIgnoreCase(expectedResponse)) {
				ElmeliaLogger.e("AdTrackerThread",
						"Attempting insecure url connection..." + this.url);
			}

		} catch (Throwable e) {
			
				ElmeliaLogger.e("AdTrackerThread", "Throwable : " + e);
		}

		ElmeliaLogger.d("AdTrackerThread", "End Process Command...");

		callback.stopIfIdle();
	}

}
