/*
 * Turns a WebView into a video ad player. setup wires a client with the click listener and a
 * poster client, enables JavaScript and the app cache, hides scrollbars, and loads a fixed player
 * page over HTTPS. The remaining methods log under one shared tag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elmelia.ads.lw.ElmeliaLogger;

class VpaidPlayer {
	
    static void setup(WebView webView, View.OnClickListener listener) {
    	
		webView.setBackgroundColor(Color.BLACK);
		webView.setWebViewClient(new PlayerWebViewClient(listener));
		
		// supplies a blank default video poster
		webView.setWebChromeClient(new PosterChromeClient());
		
		// configure the settings and load the player html page
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		// App cache files go in the application's own cache directory.
		webView.getSettings().setAppCachePath(webView.getContext().getCacheDir().getPath());
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.loadUrl("https://player.example/sdk/vpaid_player.html");
	}
	
    static void logError(String message, Throwable throwable) {
		ElmeliaLogger.e("VPAIDPlayer", message, throwable);
	}

	static void logInfo(String message) {
		ElmeliaLogger.i("VPAIDPlayer", message);
	}
	
	static class PosterChromeClient extends WebChromeClient {
	    @Override
	    public Bitmap getDefaultVideoPoster()
	    {
	        // An ARGB_8888 bitmap starts with all pixels zero, which makes it a fully transparent
	        // 10×10 image.
	        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	    }
	}
}
