/*
 * Hosts a VPAID player page in a full-size WebView with a small close label pinned to the top end
 * corner. Callers set the listeners and flags and then call loadAd. loadAd prepares the page
 * through VpaidPlayer and calls startAd when auto start is set or the ad cannot be skipped.
 * startAd passes muted, skippable and the VAST data to the page's vpaidStart function and reports
 * the session as in progress. Tapping the label reports it as cancelled. Every state change goes
 * through setState, which records it and then tells the listener.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * VPAID ad view: the player page in a WebView, given the VAST data, with a close control. Its
 * session state goes to the listener: in progress once started, cancelled when closed.
 */
public class AdSessionView extends FrameLayout {
    public interface AdSessionListener {
        void onVPAIDAdStateChanged(SessionConfig.SessionState state);
    }

    private final WebView webView;
    private final TextView closeView;
    private AdSessionListener listener;
    private View.OnClickListener clickListener;
    /**
     * Starts as not started. Only startAd and a tap on the close label change it.
     */
    private SessionConfig.SessionState state = SessionConfig.SessionState.ad_session_not_started;
    private String adData;
    private boolean autoStart;
    private boolean muted;
    /**
     * True until setSkippable(false) is called. A non-skippable ad starts on loadAd even without
     * auto start.
     */
    private boolean skippable = true;

    public AdSessionView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new TextView(context);
        closeView.setText("X");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(Color.DKGRAY);
        closeView.setGravity(Gravity.CENTER);
        // Converts 36 density-independent units to pixels, so a density of 2.0 gives 72 px. The
        // cast drops any fraction.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(closeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // A tap only changes the state. The WebView keeps running until destroy is called.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(SessionConfig.SessionState.cancelled);
            }
        });
    }

    public void setSessionListener(AdSessionListener listener, View.OnClickListener clickListener) {
        this.listener = listener;
        this.clickListener = clickListener;
    }

    public void setListeners(AdSessionListener listener, View.OnClickListener clickListener) {
        setSessionListener(listener, clickListener);
    }

    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }

    public void setAutoPlay(boolean autoPlay) { setAutoStart(autoPlay); }

    public void setMuted(boolean muted) { this.muted = muted; }

    public void setSkippable(boolean skippable) { this.skippable = skippable; }

    /**
     * The label is visible only when both visible and skippable are true, so
     * setControlsVisible(true) on a non-skippable ad keeps it gone. A later setSkippable call does
     * not update the label.
     */
    public void setControlsVisible(boolean visible) { closeView.setVisibility(visible && skippable ? VISIBLE : GONE); }

    public void setCloseButtonVisible(boolean visible) { setControlsVisible(visible); }

    public void setFullscreen(boolean fullscreen) {
        // Width always fills the parent, and height either fills it or wraps the content. Any
        // layout params set earlier are replaced.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, fullscreen ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
    }

    /**
     * This is a static WebView switch, so it affects every WebView in the process, not just this
     * one.
     */
    public void setLoggingEnabled(boolean enabled) { WebView.setWebContentsDebuggingEnabled(enabled); }

    public void setAdData(String adData) { this.adData = adData; }

    /** Loads the player page with the VAST data; plays at once when auto start is set. */
    public void loadAd(String adData) {
        setAdData(adData);
        loadAd();
    }

    public void loadAd() {
        // clickListener is read here, so setSessionListener must be called before loadAd for page
        // clicks to reach it.
        VpaidPlayer.setup(webView, clickListener);
        // startAd runs here only when autoStart is true or skippable is false. Otherwise the
        // caller must call startAd itself.
        if (autoStart || !skippable)
            startAd();
    }

    public void startAd() {
        try {
            // The config goes into the script as JSON text. A null adData leaves the vast key out,
            // because JSONObject.put with a null value removes the key.
            JSONObject config = new JSONObject().put("muted", muted).put("skippable", skippable).put("vast", adData);
            // The script first checks that window.vpaidStart exists, so a call made before the
            // page defines it does nothing on the page side. No result callback is given.
            webView.evaluateJavascript("window.vpaidStart && vpaidStart(" + config + ")", null);
        } catch (Exception e) {
            VpaidPlayer.logError("startAd failed", e);
        }
        // This runs after the catch, so the state becomes in progress even when building or
        // running the script failed.
        setState(SessionConfig.SessionState.ad_session_in_progress);
    }

    public void startSession() {
        // Forces auto start, so this loadAd always ends in startAd.
        setAutoStart(true);
        loadAd();
    }

    public SessionConfig.SessionState getSessionState() { return state; }

    public void pauseSession() { webView.onPause(); }

    public void resumeSession() { webView.onResume(); }

    public void resume() { resumeSession(); }

    public void destroy() { webView.destroy(); }

    /**
     * The state is stored before the listener is notified, so the listener can read
     * getSessionState. Nothing stops the same state from being reported twice.
     */
    private void setState(SessionConfig.SessionState state) {
        this.state = state;
        if (listener != null)
            listener.onVPAIDAdStateChanged(state);
    }
}
