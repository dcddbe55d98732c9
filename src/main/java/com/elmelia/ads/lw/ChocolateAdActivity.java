/*
 * Shows one full-screen ad and reports its lifecycle to the rest of the app as local broadcasts
 * carrying "Load", "Click", "Fail" or "Close". Intent extras decide whether the ad is a VPAID
 * creative (shown in an AdSessionView) or a parsed VAST ad (played by MVDOMediaPlayer into a black
 * RelativeLayout). onCreate builds the matching view and, for rewarded ads, starts a fail-safe
 * timer; back presses close the ad only after that timer fires. The code ends the ad through
 * finishWithResult, which broadcasts the outcome and then finishes with no transition animation.
 */
package com.elmelia.ads.lw;

import abc.example.chocolate.VastAdListener;
import abc.example.chocolate.VastAdView;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SessionConfig;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdSessionView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
public class ChocolateAdActivity extends Activity implements AdSessionView.AdSessionListener {

    /**
     * Reward fail-safe in milliseconds: 11000 ms means back is ignored for 11 seconds after a
     * rewarded ad starts.
     */
    public final static int APOCALYPSE_TIMEOUT = 11000;

    /**
     * Black full-screen container that the VAST player draws into; it is only created on the VAST
     * path.
     */
    private RelativeLayout adLayout;

    /**
     * Only built when vpaid is true; onResume and onDestroy check that flag before touching it.
     */
    private AdSessionView vpaidView;

    /**
     * Created with ad type "rewardvideo" when rewarded, otherwise "interstitial".
     */
    private MVDOMediaPlayer mediaPlayer;

    private VastAdListener adListener;

    /**
     * Only created for rewarded ads; otherwise it stays null.
     */
    private CountDownTimer rewardTimer;

    /**
     * Read from "extra_is_vpaid" and fixed for the activity's life; it chooses the branch in
     * onCreate, onResume and onDestroy.
     */
    private boolean vpaid;

    /**
     * False until the timer's onFinish sets it, so a rewarded ad cannot be closed with back before
     * then.
     */
    private boolean rewardGranted;

    /**
     * Only one of vastData and vastParser is set; both come from the same "extra_vast_data" key,
     * read as a String for VPAID and as a Parcelable for VAST.
     */
    private String vastData;

    private boolean rewarded;

    private MVDOVastXmlParser vastParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any setContentView, which happens later in
        // showVpaidAd or loadVastAd.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // hide nav bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY exists from KitKat (API 19) on; older versions get only the
            // hide-navigation flags, which the system clears on the next user touch.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        // A missing extra gives false, so the ad is treated as non-rewarded and back works at
        // once.
        rewarded = getIntent().getBooleanExtra("extra_ad_reward", false);
        vpaid = getIntent().getBooleanExtra("extra_is_vpaid", false);
        if (vpaid) {
            vastData = getIntent().getStringExtra("extra_vast_data");
        } else {
            vastParser = getIntent().getParcelableExtra("extra_vast_data");
        }
        // The timer starts after the view is set in both branches; for non-rewarded ads
        // startRewardTimer returns without doing anything.
        if (vpaid) {
            showVpaidAd();
            startRewardTimer();
        } else {
            loadVastAd();
            startRewardTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vpaid) {
            // onResume also runs right after onCreate, so vpaidView is already built by then.
            vpaidView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vpaid) {
            vpaidView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for rewarded ads until rewardGranted is set by the fail-safe timer.
        if (!rewarded || rewardGranted) {
            super.onBackPressed();
            // super.onBackPressed finishes the activity; finishWithResult then broadcasts "Close"
            // and calls finish again.
            finishWithResult("Close");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // hide nav bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    private void showVpaidAd() {
        // While SessionConfig.enabled is set, the screen stays in landscape during loading and is
        // released to the user's orientation once the session reaches the in-progress state.
        if (SessionConfig.enabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        vpaidView = new AdSessionView(this);
        setContentView(vpaidView);
        vpaidView.setListeners(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcastMessage("Click");
            }
        });
        // Rewarded ads are never skippable, so the user has to wait for the end or for the back
        // fail-safe.
        vpaidView.setSkippable(!rewarded);
        vpaidView.setMuted(false);
        vpaidView.setLoggingEnabled(false);
        // The data must be set before loadAd reads it.
        vpaidView.setAdData(vastData);
        vpaidView.loadAd();
    }

    @Override
    public void onVPAIDAdStateChanged(SessionConfig.SessionState adSessionState) {
        Log.d("ChocolateAdActivity", "onVPAIDAdStateChanged. adState: "+ adSessionState.name());
        // Every state other than in-progress and error ends the ad and reports "Close".
        switch (adSessionState) {
            case ad_session_in_progress:
                if (SessionConfig.enabled) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
                // "Load" is broadcast when playback starts, matching the VAST path, which sends it
                // from notifyShown.
                sendBroadcastMessage("Load");
                break;
            case error:
                finishWithResult("Fail");
                break;
            default:
                finishWithResult("Close");
                break;
        }
    }


    private void loadVastAd() {
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adLayout = new RelativeLayout(this);
        adLayout.setLayoutParams(adLayoutParams);
        adLayout.setBackgroundColor(Color.BLACK);
        setContentView(adLayout);
        // notifyLoaded is left empty, and Load is broadcast from notifyShown instead.
        adListener = new VastAdListener() {
            @Override
            public void notifyLoaded(VastAdView view) {
            }

            @Override
            public void notifyFailed(VastAdView view, LVDOConstants.LVDOErrorCode error) {
                finishWithResult("Fail");
            }

            @Override
            public void notifyShown(VastAdView view) {
                sendBroadcastMessage("Load");
            }

            @Override
            public void notifyClicked(VastAdView view) {
                sendBroadcastMessage("Click");
            }

            @Override
            public void notifyClosed(VastAdView view) {
                finishWithResult("Close");
            }

        };
        // The ad-type string passed here has to match the values CriteoMediator and the other
        // mediators compare against.
        mediaPlayer = new MVDOMediaPlayer(this, rewarded ? "rewardvideo" : "interstitial");
        try {
            mediaPlayer.setListener(adListener);
            // Any Throwable from setListener or loadAd is caught here. runOnUiThread runs the
            // action at once when already on the UI thread, as it is during onCreate.
            mediaPlayer.loadAd(adLayout, vastParser, 0, null);
        } catch (Throwable ex) {
            ElmeliaLogger.e("ChocolateAdActivity", "loadVASTAd failed", ex);
            finishOnUiThread("Fail");
        }
    }

    /**
     * The broadcast goes out before finish, so receivers hear the result even though the activity
     * is closing; overridePendingTransition(0, 0) after finish turns off the exit animation.
     */
    private void finishWithResult(String feedback) {
        sendBroadcastMessage(feedback);
        finish();
        overridePendingTransition(0, 0);
    }

    private void sendBroadcastMessage(String feedback) {
        // Receivers must register for this action string and read the "Message" extra.
        Intent intent = new Intent("ELMELIA_BROADCAST_NAME");
        intent.putExtra("Message", feedback);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void finishOnUiThread(final String feedback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishWithResult(feedback);
            }
        });
    }

    /**
     * With an 11000 ms total and 1000 ms ticks, onFinish runs about 11 seconds after start; onTick
     * does nothing. Non-rewarded ads skip the timer because onBackPressed never checks
     * rewardGranted for them.
     */
    private void startRewardTimer() {
        if (!rewarded) {
            return;
        }
        //fail safe timer
        rewardTimer = new CountDownTimer(APOCALYPSE_TIMEOUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                rewardGranted = true;
            }
        };
        rewardTimer.start();
    }

}
