/*
 * Sends HTTP requests to one fixed URL, adding device-description headers and handling gzip.
 * getString performs a GET and returns the body as text; post gzips a request body, sends it, and
 * returns the body and status code in an HttpResponse. Both run openConnection,
 * configureConnection and setDeviceHeaders in that order, and both check the reply headers for
 * gzip before reading. setDeviceHeaders computes screen size and form factor once and keeps them
 * in static fields for every later request.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class HttpMessage {

	private static final String LOG_TAG = "HttpMessage";

	public static class HttpResponse {
		String body;
		public int responseCode;
		HttpResponse() {}
		@Override
		public String toString() {
			return "httpResponseCode: " + responseCode + "  response: "
					+ body;
		}
	};
	

	private boolean secure;
	private URL url;

	public HttpMessage(String url) throws MalformedURLException {
		this.url = new URL(url);
		if (url.toLowerCase().startsWith("https://")) {
			this.secure = true;
		}

	}

	public String getString() throws IOException {
		InputStream is = null;
		HttpURLConnection conn = null;
		try {
			URLConnection urlConnection = openConnection();
			conn = (HttpURLConnection) urlConnection;
			// Input only, because a GET sends no body; this also disables caching and sets
			// 10-second connect and read timeouts.
			configureConnection(conn, true, false);
			conn.setRequestMethod("GET");
			setDeviceHeaders(urlConnection);
			conn.setRequestProperty("Accept-Encoding", "gzip");
			is = conn.getInputStream();
			// Any header value containing gzip turns on decompression, not only Content-Encoding.
			if (isGzipResponse(urlConnection))
				is = new GZIPInputStream(is);
			return readStream(is);
		} catch (IOException e) {
			// the connection is only dropped when the request failed
			if (conn != null) {
				conn.disconnect();
			}
			throw e;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignore) {
					ElmeliaLogger.e(LOG_TAG, "getString()", ignore);
				}
			}
		}
	}

	private URLConnection openConnection() throws IOException {
		if (secure) {
			initializeSSL();
		}
		return url.openConnection();
	}

	/**
	 * The string becomes bytes in the platform default charset, and the method is always POST, so
	 * send writes the body.
	 */
	public HttpResponse post(String body) throws IOException {
		return send(body.getBytes(), "POST");
	}
	
	private void configureConnection(URLConnection conn,
			boolean doInput, boolean doOutput) {
		conn.setUseCaches(false);
		if (doInput) {
			conn.setDoInput(true);
		}
		if(doOutput) {
			conn.setDoOutput(true);
		}
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
	}

	private HttpResponse send(byte[] body, String type)
			throws IOException {
		URLConnection urlConnection = openConnection();
		// Output is enabled for every method except DELETE, which matches the body write below
		// that DELETE skips.
		configureConnection(urlConnection, true, !type.equals("DELETE"));
		HttpURLConnection conn = (HttpURLConnection) urlConnection;
		conn.setRequestMethod(type);
		setDeviceHeaders(urlConnection);
		urlConnection.setRequestProperty("Content-Type", "application/gzip");
		urlConnection.setRequestProperty("Content-Encoding", "gzip");
		urlConnection.setRequestProperty("Accept-Encoding", "gzip");
		conn.setRequestMethod(type);

		GZIPOutputStream os = null;
		BufferedReader reader = null;
		try {
			if (!type.equals("DELETE")){
				os = new GZIPOutputStream(urlConnection.getOutputStream());
				os.write(body);
				os.flush();
				// Closing the gzip stream writes its trailer, so the compressed body is complete
				// before the response is read.
				os.close();
			}
			if (isGzipResponse(urlConnection)) {
				reader = new BufferedReader(new InputStreamReader(
						new GZIPInputStream(urlConnection.getInputStream()),
						"UTF-8"), 8 * 1024);
			} else {
				reader = new BufferedReader(new InputStreamReader(
						urlConnection.getInputStream(), "UTF-8"), 8 * 1024);
			}
			String line = null;
			StringBuilder sb = new StringBuilder();
			// readLine drops line breaks, so a body of "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			HttpResponse response = new HttpResponse();
			response.body = sb.toString();
			// For statuses of 400 and above, getInputStream throws first, so the IOException
			// reaches the caller and this line is not reached.
			response.responseCode = conn.getResponseCode();

			return response;
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException ignore) {
			}
			try {
				if (os != null)
					os.close();
			} catch (IOException ignore) {
			}
		}
	}

	private String readStream(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder(8 * 1024);
		byte[] buffer = new byte[8 * 1024];
		for (int read; (read = is.read(buffer)) != -1;) {
			sb.append(new String(buffer, 0, read, "UTF-8"));
		}
		return sb.toString();
	}

	private boolean isGzipResponse(URLConnection conn) {
		// Reading the header map makes the connection send the request if it has not been sent
		// yet. Every header is logged at debug level, and the first value containing gzip ends the
		// scan.
		Map<String, List<String>> headers = conn.getHeaderFields();
		if (headers == null)
			return false;
		for (String key : headers.keySet()) {
			List<String> values = headers.get(key);
			for (String value : values) {
				ElmeliaLogger.d(LOG_TAG, "header: " + key + " / " + value);
				if (value.contains("gzip")) {
					ElmeliaLogger.d(LOG_TAG, "Response contains gzip: "
							+ value);
					return true;
				}
			}
		}
		return false;
	}

	private static volatile boolean sslInitialized = false;

	/**
	 * Only flips a static flag on the first call; later calls return at once.
	 */
	public static void initializeSSL() {
		if (sslInitialized) {
			return;
		}
		sslInitialized = true;
	}

	private static Point screenSize;
	private static Boolean isTablet ;


	static void setDeviceHeaders(URLConnection conn) {
		// Looked up once. If the context or display lookup throws, a fixed size of 1536 by 2048 is
		// stored and used for every later request.
		if (screenSize == null) {
			try {
				Context context = Chocolate.getAppContext();
				WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				screenSize = new Point();
				w.getDefaultDisplay().getRealSize(screenSize);
			} catch (Throwable t) {
				ElmeliaLogger.e(LOG_TAG,"error get screen size. use default 1536/2048. error: "+t);
				screenSize = new Point();
				screenSize.x = 1536;
				screenSize.y = 2048;
			}
		}

		if(isTablet == null){
			// Also computed once; the phone and tablet headers always carry opposite values
			// derived from it.
			isTablet = LVDOAdUtil.isTablet(Chocolate.getAppContext());
		}
		
		conn.setRequestProperty("Vdo-Is-Smarttv", "");
		conn.setRequestProperty("Vdo-Form-Factor", "");
		conn.setRequestProperty("vdo-deviceinfo-provider", "sdk");
		conn.setRequestProperty("vdo-is-phone", (!isTablet)?"true":"false");
		conn.setRequestProperty("vdo-is-tablet", (isTablet) ? "true" : "false");
		conn.setRequestProperty("vdo-is-browser", ""   + "");
		conn.setRequestProperty("vdo-device-os", "android");
		conn.setRequestProperty("vdo-device-os-version", Build.VERSION.SDK_INT+"");
		conn.setRequestProperty("vdo-brand-name", Build.MANUFACTURER);
		conn.setRequestProperty("vdo-model-name", Build.MODEL);
		conn.setRequestProperty("vdo-resolution-width", screenSize.x+"");
		conn.setRequestProperty("vdo-resolution-height", screenSize.y+"");
		conn.setRequestProperty("vdo-ajax-support-javascript", "true");
	}
}
