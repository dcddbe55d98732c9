/*
 * Plays a parsed VAST ad by launching ChocolateAdActivity, then turns that activity's local
 * broadcasts back into listener calls. setListener must come first. setVastParser then marks the
 * ad ready and reports it as loaded. show registers messageReceiver and starts the activity with
 * the ad data in the intent. The receiver forwards each message on the UI thread and unregisters
 * itself after Fail or Close, and close() unregisters it too.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.elmelia.ads.lw.ChocolateAdActivity;
import com.elmelia.ads.lw.LVDOAdConfig;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MVDOVastXmlParser;
import com.elmelia.ads.lw.ElmeliaLogger;

/**
 * Shows a parsed VAST ad by launching ChocolateAdActivity and receives its events back through a
 * local broadcast.
 */
public class ElmeliaInterstitial {
    private Activity activity;
    private ElmeliaInterstitialListener listener;
    /**
     * Becomes true only in setVastParser and is never reset in this class, so isReady stays true
     * after the ad has been shown.
     */
    private boolean ready;
    private boolean rewardEnabled;
    private LVDOAdConfig adConfig;

    private MVDOVastXmlParser vastParser;

    ElmeliaInterstitial(Activity activity, boolean rewardEnabled) {
        this.activity = activity;
        this.rewardEnabled = rewardEnabled;
    }

    public boolean isReady() {

        return ready;
    }

    /**
     * Clears adConfig, marks the ad ready and notifies the listener. setListener must be called
     * first, because listener is used without a check.
     */
    void setVastParser(MVDOVastXmlParser vastParser) {
        // adConfig is cleared each time a parser arrives, and nothing in this class reads it.
        adConfig = null;
        this.vastParser = vastParser;
        // ready is set before notifyLoaded, so a listener that calls show from that callback finds
        // the ad ready.
        ready = true;
        listener.notifyLoaded(this);
    }

    void setListener(ElmeliaInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until setVastParser has supplied a parser.
     */
    public void show() {
        if (vastParser != null)
            showVastAd();
    }

    private void showVastAd() {
        try {
            ElmeliaLogger.d("ElmeliaInterstitial", "showVastAd() isReady: " + isReady());
            if (isReady()) {
                ElmeliaLogger.i("ElmeliaInterstitial", "Interstitial Ad is ready to show...");
                // The receiver is registered on every show and is removed on Fail, on Close, or by
                // close().
                LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver, new IntentFilter("ELMELIA_BROADCAST_NAME"));
                // The activity is started from the caller's Activity, so the intent needs no
                // new-task flag.
                Intent intent = new Intent(activity,ChocolateAdActivity.class);
                // A VPAID ad sends only the raw VAST data string. Any other ad sends the parser
                // object itself, so MVDOVastXmlParser must be a type that putExtra accepts.
                if (vastParser.isVpaid) {
                    intent.putExtra("extra_vast_data", vastParser.vastData);
                    intent.putExtra("extra_is_vpaid", true);
                } else {
                    intent.putExtra("extra_vast_data", vastParser);
                    intent.putExtra("extra_is_vpaid", false);
                }
                // The reward flag from the constructor is sent to the activity on every show.
                intent.putExtra("extra_ad_reward", rewardEnabled);
                activity.startActivity(intent);
                // Passing 0 and 0 disables the activity transition animation.
                activity.overridePendingTransition(0, 0);
            } else {
                ElmeliaLogger.i("ElmeliaInterstitial", "Interstitial Ad is not ready to show...");
            }
        } catch (ActivityNotFoundException e) {
            // Only a missing activity is caught here. Any other exception from registering or
            // starting goes to the caller of show.
            ElmeliaLogger.e("ElmeliaInterstitial", "ActivityNotFoundException : " + e);
            // Ends the session as a Fail message from the ad activity would.
            listener.notifyFailed(ElmeliaInterstitial.this, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
            unregisterReceiver();
        }
    }

    public void close() {
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        ElmeliaLogger.d("ElmeliaInterstitial", "unregisterReceiver()");
        // Any exception while unregistering is logged and sets messageReceiver to null, so later
        // calls skip the unregister.
        if (messageReceiver != null && activity != null) {
            try {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(messageReceiver);
            } catch (Exception e) {
                ElmeliaLogger.e("ElmeliaInterstitial", "IllegalArgumentException : " + e);
                messageReceiver = null;
            }
        }
    }

    /**
     * Reads the "Message" extra on the UI thread. Click, Load, Fail and Close are dispatched, and
     * any other value is ignored.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // activity is assigned only in the constructor, so the else branch runs only when it
            // was null from the start.
            if (activity != null) {
                ElmeliaLogger.d("ElmeliaInterstitial", "onReceive ");
                // Handling moves to the UI thread so that listener callbacks run there. The intent
                // is read inside the runnable.
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                        String message = intent.getStringExtra("Message");
                        ElmeliaLogger.i("ElmeliaInterstitial", "Interstitial Ad message..." + message);
                        dispatchEvent(message);
                        // Fail and Close end the session, so the receiver is removed after
                        // dispatching them.
                        if (message.equals("Fail") || message.equals("Close")) {
                            unregisterReceiver();
                        }
                    }
                });
            } else {
                ElmeliaLogger.d("ElmeliaInterstitial", "Context is null");
            }
        }

        private void dispatchEvent(String message) {
            ElmeliaLogger.d("ElmeliaInterstitial", "callEvent() " + message);

            // With no listener, every message is ignored, but Fail and Close still unregister the
            // receiver afterwards.
            if (listener != null) {
                switch (message) {
                    case "Click":
                        listener.notifyClicked(ElmeliaInterstitial.this);
                        break;
                    // "Load" is reported as shown, not as loaded.
                    case "Load":
                        listener.notifyShown(ElmeliaInterstitial.this);
                        break;
                    case "Fail":
                        listener.notifyFailed(ElmeliaInterstitial.this, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                        break;
                    case "Close":
                        listener.notifyClosed(ElmeliaInterstitial.this);
                        break;
                }

            }
        }
    };
}
