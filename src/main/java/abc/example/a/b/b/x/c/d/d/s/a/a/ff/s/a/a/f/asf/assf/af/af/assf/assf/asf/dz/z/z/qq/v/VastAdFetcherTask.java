/*
 * Fetches a VAST document on an AsyncTask worker thread and reports the outcome to a FetchListener
 * on the UI thread. doInBackground checks the network and calls fetchVastWithWrappers with the
 * first URL. That method calls fetchVast and keeps fetching while the current document reports a
 * wrapper. The background path records its outcome in the fields secure, networkAvailable,
 * vastParser, wrapperUrl and rawVast. After onPostExecute, deliverResult reads these fields to
 * choose which listener call to make.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MVDOVastXmlParser;
import com.elmelia.ads.lw.R;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

class VastAdFetcherTask extends AsyncTask<String, Void, MVDOVastXmlParser> {

    private MVDOVastXmlParser vastParser;
    /**
     * Held weakly so the task does not keep the Context reachable, which means contextRef.get()
     * may return null once the Context is collected.
     */
    private WeakReference<Context> contextRef;
    private FetchListener listener;
    /**
     * Both flags start true and are only ever cleared, by fetchVast and fetchInBackground, then
     * read in deliverResult.
     */
    private boolean secure = true;
    private boolean networkAvailable = true;
    private String wrapperUrl;
    private int wrapperDepth;
    /**
     * Holds the first response longer than 32 characters that this task sees, and deliverResult
     * copies it into vastData for VPAID ads.
     */
    private String rawVast;

    VastAdFetcherTask(Context context, FetchListener listener) {
        contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.wrapperDepth = 0;
    }

    private MVDOVastXmlParser fetchVast(String vastUrl) {
        ElmeliaLogger.d("MVDOAdFetcherTask", "MVDOAdFetcherTask.fetchVastAd() " + vastUrl);
        try {
            // A plain http URL is not fetched: secure is cleared and null is returned, which
            // deliverResult reports as SECURITY_ERROR.
            if (vastUrl.startsWith("http:")) {
                secure = false;
                return null;
            }
            String vastXml;
            if (vastUrl.equals("test vast vpaid")) {
                vastXml = LVDOAdUtil.readRawResource(contextRef.get(), R.raw.vast_vpaid);
            } else if (vastUrl.equals("test vast")) {
                vastXml = LVDOAdUtil.readRawResource(contextRef.get(), R.raw.vast2);
            } else {
                vastXml = new HttpMessage(vastUrl).getString();
            }

            // A null body, or one of 32 characters or fewer, counts as no ad and leaves vastParser
            // null.
            if (vastXml == null || vastXml.length() <= 32) {
                vastParser = null;
            } else {
                if (rawVast == null) {
                    rawVast = vastXml;
                }

                // The parser reports a wrapper URL through this callback, which stores it in
                // wrapperUrl for fetchVastWithWrappers to follow.
                vastParser = new MVDOVastXmlParser(new MVDOVastXmlParser.WrapperListener() {
                    @Override
                    public void onWrapperUrl(String wrapper) {
                        LVDOAdUtil.log("MVDOAdFetcherTask", "Wrapper URL : " + wrapper);
                        wrapperUrl = wrapper;
                    }
                }, vastXml);
            }
        } catch (SocketTimeoutException timeoutException) {
            // Each failure path ends with vastParser null, which deliverResult reports as NO_FILL
            // unless a network or security error was recorded first.
            vastParser = null;
            ElmeliaLogger.e("MVDOAdFetcherTask", "SocketTimeoutException : " + timeoutException.getMessage());
        } catch (XmlPullParserException xmlPPE) {
            vastParser = null;
            ElmeliaLogger.e("MVDOAdFetcherTask", "XmlPullParserException : " + xmlPPE.getMessage());
        } catch (IOException ioException) {
            vastParser = null;
            ElmeliaLogger.e("MVDOAdFetcherTask", "IOException : " + ioException.getMessage());
        } catch (Exception ex) {
            vastParser = null;
            ElmeliaLogger.e("MVDOAdFetcherTask", "Exception : " + ex.getMessage());
        }

        return vastParser;
    }

    MVDOVastXmlParser fetchVastWithWrappers(String vastUrl) {
        vastParser = fetchVast(vastUrl);
        // Wrapper following starts only if the first fetch stored a non-empty wrapperUrl.
        if (!TextUtils.isEmpty(wrapperUrl)) {
            MVDOVastXmlParser currentVastParser = vastParser;
            // wrapperDepth is compared before it is incremented, so values 0 through 5 pass and
            // one task instance makes at most six wrapper fetches.
            while (currentVastParser != null && currentVastParser.hasWrapper()
                    && (wrapperDepth++ <= 5)) {
                LVDOAdUtil.log("MVDOAdFetcherTask", "Inside vastWrapperXmlParser.hasWrapper()");
                currentVastParser = fetchVast(wrapperUrl);
                LVDOAdUtil.log("MVDOAdFetcherTask", "wrapper media file url: " + vastParser.getMediaUrl());
                if (currentVastParser != null) {
                    if (currentVastParser.getImpressions() != null) {
                        vastParser.addImpressions(currentVastParser.getImpressions());
                    }

                    if (currentVastParser.getMediaUrl() != null) {
                        vastParser.setMediaUrl(currentVastParser.getMediaUrl());
                    }
                }
            }
        }
        return vastParser;
    }

    protected MVDOVastXmlParser fetchInBackground(String... vastUrls) {
        try {
            // When LVDOAdUtil.isNetworkAvailable returns false, networkAvailable is cleared so that deliverResult
            // reports NETWORK_ERROR.
            if (LVDOAdUtil.isNetworkAvailable(contextRef.get())) {
                // Only the first URL is used, and any further arguments are ignored.
                return fetchVastWithWrappers(vastUrls[0]);
            } else {
                networkAvailable = false;
                vastParser = null;
                ElmeliaLogger.e("MVDOAdFetcherTask", "isNetworkAvailable : false");
            }
        } catch (Throwable ex) {
            // Catching Throwable turns any failure, errors included, into a null result rather
            // than an exception on the worker thread.
            vastParser = null;
            ElmeliaLogger.e("MVDOAdFetcherTask", "doInBackground failed : ", ex);
        }
        return null;
    }

    protected void deliverResult(final MVDOVastXmlParser data) {
        super.onPostExecute(data);

        // Each branch calls exactly one listener method, so the listener hears once per delivered
        // result, always on the UI thread.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks run in priority order and only the first match is reported: network, then
                // security, then no fill, then INTERNAL_ERROR when getMediaUrl() is null and isVpaid is false.
                if (!networkAvailable) {
                    listener.onFetchError(LVDOConstants.LVDOErrorCode.NETWORK_ERROR);
                } else if (!secure) {
                    listener.onFetchError(LVDOConstants.LVDOErrorCode.SECURITY_ERROR);
                } else if (vastParser == null) {
                    listener.onFetchError(LVDOConstants.LVDOErrorCode.NO_FILL);
                } else if ((vastParser.getMediaUrl() == null) && !vastParser.isVpaid) {
                    listener.onFetchError(LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                } else {
                    // rawVast is cleared after use, so the raw XML is handed over only once.
                    if (vastParser.isVpaid && (rawVast != null)) {
                        vastParser.vastData = rawVast;
                        rawVast = null;
                    }
                    ElmeliaLogger.d("MVDOAdFetcherTask", "Parsed vast response. isVpaid: " + vastParser.isVpaid);
                    listener.onVastParsed(data);
                }
            }
        });
    }

    /**
     * The AsyncTask entry points only forward to fetchInBackground and deliverResult.
     */
    @Override
    protected MVDOVastXmlParser doInBackground(String... vastUrls) {
        return fetchInBackground(vastUrls);
    }

    @Override
    protected void onPostExecute(final MVDOVastXmlParser data) {
        deliverResult(data);
    }

    /**
     * onFetchError carries the first matching error code, while onVastParsed receives the parser
     * that the task returned.
     */
    interface FetchListener {

        void onFetchError(LVDOConstants.LVDOErrorCode errorCode);

        void onVastParsed(MVDOVastXmlParser parser);
    }
}
