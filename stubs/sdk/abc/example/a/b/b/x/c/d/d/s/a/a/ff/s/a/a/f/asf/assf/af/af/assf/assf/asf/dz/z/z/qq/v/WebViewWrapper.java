// Stand-in for the Amazon ad SDK's internal WebViewWrapper (not served): the WebView of an ad container, made
// and added to the container by initialize(). Loads go straight to the WebView and call back with the URL or
// data they loaded.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewWrapper {
    private final AdContainerView container;
    private WebView webView;
    private boolean interactive;
    private WebClient client;

    WebViewWrapper(AdContainerView container) {
        this.container = container;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        if (webView != null) {
            webView.setClickable(interactive);
            webView.setFocusable(interactive);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize() {
        if (webView == null) {
            webView = new WebView(container.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            if (client != null) {
                webView.setWebViewClient(client);
            }
            container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        setInteractive(interactive);
    }

    public void setWebViewClient(WebClient client) {
        this.client = client;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public boolean isReady() {
        return webView != null;
    }

    public boolean isAvailable() {
        return webView != null;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url, boolean waitForRender, AdLoadCallback callback) {
        webView.loadUrl(url);
        if (callback != null) {
            callback.onResult(url);
        }
    }

    public void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl,
            boolean useCache, AdLoadCallback callback) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (callback != null) {
            callback.onResult(data);
        }
    }

    public void setHeight(int height) {
        webView.getLayoutParams().height = height;
        webView.requestLayout();
    }

    public void setPosition(int x, int y, int duration) {
        webView.animate().x(x).y(y).setDuration(duration);
    }

    public int getWidth() {
        return webView.getWidth();
    }

    public int getHeight() {
        return webView.getHeight();
    }

    public void getLocationOnScreen(int[] location) {
        webView.getLocationOnScreen(location);
    }

    public void clear() {
        webView.loadUrl("about:blank");
    }

    @SuppressLint("JavascriptInterface")
    public void addInterface(Object object, boolean addToJavaScriptWindowObject, String name) {
        if (addToJavaScriptWindowObject) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public boolean containsView(View view) {
        return view == webView;
    }

    public void onResume() {
        webView.onResume();
    }

    public void setKeyListener(View.OnKeyListener keyListener) {
        webView.setOnKeyListener(keyListener);
    }

    public void destroy() {
        if (webView != null) {
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
