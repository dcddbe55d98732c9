/*
 * Base for one-shot network jobs. execute starts a new thread that calls fetchConfig with the url
 * and passes the response body to handleResponse. It then hands the RequestResult to
 * jobQueue.onEvent on that same thread. Subclasses supply the fetch and the parsing, and an
 * Exception from either becomes an error code on the result instead of leaving the thread.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.IOException;

/**
 * Runs one request on its own thread and hands the result, tagged with the job id, to the queue.
 */
abstract class NetworkJobThread {
    private final JobQueue jobQueue;
    private final String url;
    private final int jobId;

    NetworkJobThread(JobQueue jobQueue, String url, int jobId) {
        this.jobQueue = jobQueue;
        this.url = url;
        this.jobId = jobId;
    }

    abstract String fetchConfig(String url) throws Exception;

    abstract void handleResponse(String response, RequestResult requestResult);

    void execute() {
        new Thread() {
            @Override
            public void run() {
                RequestResult result = new RequestResult();
                // The job id is stored through setAttempts, so the result carries it back to the
                // queue.
                result.setAttempts(jobId);
                try {
                    handleResponse(fetchConfig(url), result);
                } catch (IOException e) {
                    ElmeliaLogger.e("NetworkJobThread", "request failed: " + url, e);
                    result.setResultCode(5);
                    result.setErrorCode(LVDOConstants.LVDOErrorCode.NETWORK_ERROR);
                    result.setException(e);
                } catch (Exception e) {
                    ElmeliaLogger.e("NetworkJobThread", "request failed: " + url, e);
                    result.setResultCode(2);
                    result.setErrorCode(LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                    result.setException(e);
                }
                // Runs once per job, after either success or a caught failure.
                jobQueue.onEvent(result);
            }
        }.start();
    }
}
