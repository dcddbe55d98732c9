/*
 * Opens MainActivity on the Earn tab and keeps the EarnFragment found among Main's fragments. Each
 * test queues AWARDED replies, triggers a reward, then picks the award request out by its title.
 * Under Robolectric a started service is only recorded, so runTimer builds and starts the recorded
 * service itself, then advances the main looper's clock. This lets the countdown reach the tab
 * without real waiting. Every test ends by destroying Main.
 */
package com.belvera.fragment;

import static com.belvera.Screens.latestDialogMessage;
import static com.belvera.Screens.nextActivity;
import static com.belvera.Screens.settle;
import static com.belvera.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.belvera.R;
import com.belvera.activity.MainActivity;
import com.belvera.activity.SpinActivity;
import com.belvera.helper.BroadcastService;
import com.belvera.helper.SpinTimerService;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;
import com.elmelia.ads.lw.ChocolateAdActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Earn tab's two timed rewards, through MainActivity: the rewarded video (through LVDO when the
 * ad server fills, else AdMob's rewarded ad) and the spin wheel. Each reward goes to the app server
 * as 10024 and starts a timer service whose countdown the tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EarnFragmentTest {
    /** Fits both 10024 and the 10004 balance that follows it, whichever reaches the server first. */
    private static final String AWARDED = "{\"status\":\"1\",\"msg\":\"Coins added\",\"data\":{\"total_coins\":\"12\"}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;
    private AdServerStandIn adServer;
    private ActivityController<MainActivity> main;
    private EarnFragment earn;

    @Before
    public void openEarnTab() throws Exception {
        server = AppServer.start();
        adServer = AdServerStandIn.start();
        // A fresh Main per test. Tab index 2 is Earn, and settle lets Main's and the tab's own
        // loads finish before any test queues a reply.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.tabLayoutMain.getChildAt(2).performClick();
        settle(2000);
        // The last EarnFragment found is kept. If none is found, earn stays null and the tests
        // fail at their first click.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EarnFragment) {
                earn = (EarnFragment) fragment;
            }
        }
        assertEquals(2, main.get().binding.mainPager.getCurrentItem());
    }

    @After
    public void stopServers() throws Exception {
        server.shutdown();
        adServer.stop();
    }

    @Test
    public void watchVideoThroughLvdoAwardsCoinsAfterTheReward() throws Exception {
        // Two replies, one for the award request and one for the balance request that follows it.
        server.queue(AWARDED);
        server.queue(AWARDED);
        earn.binding.watchVideo.performClick();
        Intent ad = nextActivity(ChocolateAdActivity.class);
        ChocolateAdActivity adActivity = Robolectric.buildActivity(ChocolateAdActivity.class, ad).setup().get();
        // the ad's layout holds the player: its video, the placeholder, the close control
        ViewGroup player = (ViewGroup) ((ViewGroup) adActivity.findViewById(android.R.id.content)).getChildAt(0);
        // One level further down is the player: child 0 is the VideoView and child 2 is the close
        // control.
        player = (ViewGroup) player.getChildAt(0);
        // Robolectric's VideoView plays nothing, so the completion listener is called directly to
        // mark the video watched before closing.
        shadowOf((VideoView) player.getChildAt(0)).getOnCompletionListener().onCompletion(null);
        player.getChildAt(2).performClick();
        settle(1000);
        // The award is found by its title "Watch Video" and must carry amount "0.5".
        assertEquals("0.5", takeRequest("Watch Video").params().get("amount"));
        main.pause().stop().destroy();
    }

    @Test
    public void watchVideoAwardsCoinsThenWaits() throws Exception {
        // With no fill from the ad server, no ad screen is driven here. The test only waits and
        // then looks for the same award request.
        adServer.setNoFill(true);
        server.queue(AWARDED);
        server.queue(AWARDED);
        earn.binding.watchVideo.performClick();
        settle(2000);
        assertEquals("0.5", takeRequest("Watch Video").params().get("amount"));

        // One second into a five-minute countdown, the tab shows 04:59.
        runTimer(BroadcastService.class, Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, earn.binding.timer.getVisibility());
        assertEquals("04:59", earn.binding.timer.getText().toString());

        // Tapping again while the countdown runs shows a dialog with the time left instead of a
        // new video.
        earn.binding.watchVideo.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Now you can watch video after 04:59 minutes", latestDialogMessage());

        // Advancing past the full five minutes ends the countdown, and the timer view is hidden.
        idle(Duration.ofMinutes(5));
        assertEquals(View.GONE, earn.binding.timer.getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void spinAwardsCoinsOrBadLuckThenWaits() throws Exception {
        // Only one reply: a bad-luck spin sends no award, and a winning one sends one request.
        server.queue(AWARDED);
        earn.binding.spin.performClick();
        settle(1000);
        Intent next = nextActivity(SpinActivity.class);
        main.pause();
        ActivityController<SpinActivity> spin = Robolectric.buildActivity(SpinActivity.class, next).setup();
        spin.get().findViewById(R.id.btn_spin).performClick();
        // The spin settles after its animation, and the result is random. Either a bad-luck dialog
        // shows, or an award of 5 or 10 coins is sent.
        settle(4000);
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown instanceof AlertDialog && shown.isShowing()) {
            assertEquals("Bad luck try next time", latestDialogMessage());
            ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            assertTrue(takeRequest("Spin Bonus").params().get("amount").matches("5|10"));
        }
        settleUntil(() -> spin.get().isFinishing());
        // Main is resumed so the Earn tab is active again to show the spin countdown.
        main.resume();

        runTimer(SpinTimerService.class, Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, earn.binding.spinTimer.getVisibility());
        assertEquals("04:59", earn.binding.spinTimer.getText().toString());
        idle(Duration.ofMinutes(5));
        assertEquals(View.GONE, earn.binding.spinTimer.getVisibility());
        main.pause().stop().destroy();
    }

    /** Runs the service the app started (Robolectric only records the start) for the given time. */
    private void runTimer(Class<? extends BroadcastService> service, Duration time) throws InterruptedException {
        // Waits until a start is recorded. getNextStartedService then removes it, so each call
        // handles one start.
        settleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(service.getName(), started.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the service's start handling, as a first
        // start.
        Robolectric.buildService(service, started).create().startCommand(0, 1);
        idle(time);
    }

    /** The next request with this title; others before it (screen loads) are passed over. */
    private AppServer.Request takeRequest(String title) throws InterruptedException {
        // Requests without this title are consumed and dropped. The loop ends when takeRequest
        // yields null, and the test then fails.
        for (AppServer.Request request = server.takeRequest(); request != null; request = server.takeRequest()) {
            if (title.equals(request.params().get("title"))) {
                return request;
            }
        }
        throw new AssertionError("no request titled " + title);
    }

    private static void idle(Duration time) {
        // Advances the main looper's clock by the given time and runs what falls due, with no real
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
