/*
 * Hosts an ad's web content in a FrameLayout. The constructor builds a WebViewWrapper for this
 * container through WebViewFactory, and most methods forward straight to that wrapper, while
 * display options, enabling and removal go to a ContainerHelper. load records its arguments so
 * reload can replay the same page later. The interactive flag is stored locally and pushed to the
 * wrapper before its initialize, and a touch flag decides whether the container takes touch events
 * before the WebView sees them.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * AdContainerView manages interaction with an ad. It is the baseline container
 * that hosts the WebView inside of a FrameLayout and sets properties on both.
 *
 */

@SuppressLint("ViewConstructor")
public class AdContainerView extends FrameLayout implements AdContainer {

    /**
     * Defaults to false; initialize hands this value to the wrapper just before the wrapper's own
     * initialize.
     */
    private boolean interactive = false;
    /**
     * True lets touches pass down to the WebView; false makes onInterceptTouchEvent claim every
     * event.
     */
    private boolean touchEnabled = true;
    /**
     * These four hold the last load arguments so reload can repeat the call; before any load they
     * are null or false.
     */
    private String baseUrl;
    private String html;
    private boolean useCache;
    private AdLoadCallback loadCallback;

    private WebViewWrapper webViewWrapper;

    private final ContainerHelper containerHelper;

    AdContainerView(Context context, CloseHandler closeHandler, WebViewFactory webViewFactory,
            ContainerHelper containerHelper) {
        super(context);
        // The wrapper is built first, with this view as its container, because nearly every other
        // method calls it.
        webViewWrapper = webViewFactory.forContainer(this).build();

        setContentDescription("adContainerObject");

        // A null helper means a default ContainerHelper bound to this view and closeHandler; the
        // package-private constructor lets a helper be passed in instead.
        if (containerHelper == null) {
            this.containerHelper = new ContainerHelper(this, closeHandler);
        } else {
            this.containerHelper = containerHelper;
        }
    }

    public AdContainerView(Context context, CloseHandler closeHandler) {
        this(context, closeHandler, new WebViewFactory(), null);
    }

    public void initialize() throws IllegalStateException {
        webViewWrapper.setInteractive(interactive);
        webViewWrapper.initialize();
    }

    public void setWebViewClient(WebClient client) {
        webViewWrapper.setWebViewClient(client);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;

        if (webViewWrapper != null) {
            webViewWrapper.setInteractive(this.interactive);
        }
    }

    @Override
    public void destroy() {
        webViewWrapper.destroy();
    }

    public void executeJavascript(String javascript, boolean waitForRender) {
        // Prefixing turns the script into a URL the WebView runs, so "f()" is loaded as
        // "javascript:f()".
        String jsUrl = "javascript:" + javascript;
        webViewWrapper.loadUrl(jsUrl, waitForRender, null);
    }

    public void setHeight(int height) {
        webViewWrapper.setHeight(height);
    }

    public void setPosition(int x, int y, int duration) {
        webViewWrapper.setPosition(x, y, duration);
    }

    public int getContainerWidth() {
        return webViewWrapper.getWidth();
    }

    public int getContainerHeight() {
        return webViewWrapper.getHeight();
    }

    public void getScreenLocation(int[] location) {
        webViewWrapper.getLocationOnScreen(location);
    }

    public boolean isReady() {
        return webViewWrapper.isReady();
    }

    public void load(String baseUrl, String data, boolean isForTwoPartExpansion, AdLoadCallback loadCallback) {
        this.baseUrl = baseUrl;
        this.html = data;
        this.useCache = isForTwoPartExpansion;
        this.loadCallback = loadCallback;
        // MIME type and encoding are fixed at text/html and UTF-8; isForTwoPartExpansion is what
        // reload later passes back as useCache.
        webViewWrapper.loadData(baseUrl, data, "text/html", "UTF-8", null, isForTwoPartExpansion,
                loadCallback);
    }

    public WebView getWebView() {
        return webViewWrapper.getWebView();
    }

    public void clear() {
        webViewWrapper.clear();
    }

    public void addInterface(Object object, boolean addToJavaScriptWindowObject, String name) {
        webViewWrapper.addInterface(object, addToJavaScriptWindowObject, name);
    }

    /**
     * Reloads the WebView with the current ad data.
     */
    public void reload() {
        // Calling this before any load passes null base URL and HTML and a null callback to
        // loadData.
        load(baseUrl, html, useCache, loadCallback);
    }

    public boolean containsView(View view) {
        return webViewWrapper.containsView(view);
    }

    public void setDisplayOptions(boolean useCustomClose, AdDisplayOptions adDisplayOptions) {
        containerHelper.setDisplayOptions(useCustomClose, adDisplayOptions);
    }

    public void setContainerEnabled(boolean isEnabled) {
        containerHelper.setEnabled(isEnabled);
    }

    public void detach() {
        containerHelper.remove();
    }

    public void onResume() {
        webViewWrapper.onResume();
    }

    public boolean isAvailable() {
        return webViewWrapper.isAvailable();
    }

    public void setKeyListener(android.view.View.OnKeyListener keyListener) {
        webViewWrapper.setKeyListener(keyListener);
    }

    public void setTouchEnabled(boolean isTouchEnabled) {
        touchEnabled = isTouchEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while touch is disabled routes each event to this FrameLayout instead of
        // its children, so the WebView receives none.
        return !touchEnabled;
    }

    /**
     * Builds through the public constructor, so each view gets a new WebViewFactory and the
     * default ContainerHelper.
     */
    public static class Factory {
        public AdContainerView create(Context context, CloseHandler closeHandler) {
            return new AdContainerView(context, closeHandler);
        }

    }

}
