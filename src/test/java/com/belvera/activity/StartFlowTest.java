/*
 * Drives the app's first screens under Robolectric against a fresh AppServer and AdServerStandIn
 * per test. Each test queues JSON replies before the action that sends requests, then follows the
 * started Intent with nextActivity and checks bindings, StoreUserData values and the params the
 * server received. Replies are handed out in queue order, so the count and order queued must match
 * the requests the screen makes. tearDown shuts both servers, clears the AndroidUtils.SERVER_URL
 * property and calls AccountKit.logIn(null, null). The Splash tests go through splashRoute, which
 * holds Splash after create until both of its replies wait on the main looper.
 */
package com.belvera.activity;

import static com.belvera.Screens.latestDialogMessage;
import static com.belvera.Screens.nextActivity;
import static com.belvera.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.AndroidUtils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.belvera.R;
import com.belvera.helper.StoreUserData;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.ui.AccountKitActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start flow through the app's own screens against the app-server stand-in: Splash's three
 * routes, login, sign-up, the update prompt's skip, the main screen's tabs and balance, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /** One reply that both Splash readers take: settings (10020) and balance (10004). */
    private static final String SETTINGS = "{\"status\":\"1\",\"data\":{\"total_coins\":\"50\",\"telegram\":\"\","
            + "\"update\":{\"version\":\"%s\",\"message\":\"Get 1.10\",\"skip\":\"1\",\"link\":\"https://x\"}}}";
    /**
     * Reply for login and sign-up: the outer data carries the token the tests later expect in
     * StoreUserData ("tok7"), and the inner data carries the user fields.
     */
    private static final String USER = "{\"status\":\"1\",\"msg\":\"ok\",\"data\":{\"token\":\"tok7\","
            + "\"data\":{\"user_id\":\"7\",\"name\":\"Ann\",\"phone\":\"5550100\",\"email\":\"ann@x.org\"}}}";

    private AppServer server;
    private AdServerStandIn adServer;
    private Application app;
    private StoreUserData store;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so no queued reply or recorded request survives from a previous
        // test.
        server = AppServer.start();
        adServer = AdServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Reads and writes the same storage the activities use, so tests can preset flags such as
        // IS_LOGIN and check stored values afterwards.
        store = new StoreUserData(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        adServer.stop();
        // Clears the AndroidUtils.SERVER_URL property so a value set during one test does not
        // carry into the next.
        System.clearProperty(AndroidUtils.SERVER_URL);
        AccountKit.logIn(null, null);
    }

    @Test
    public void splashNotLoggedInOpensLogin() throws Exception {
        // Logged out with server version "11", which opens Update when logged in, Splash still
        // opens Login: the login flag decides first.
        assertEquals(LoginActivity.class.getName(), splashRoute(false, "11").getComponent().getClassName());
    }

    @Test
    public void splashWithSameServerVersionOpensMain() throws Exception {
        // A server version of "10" opens Main directly, so the update prompt appears only for a
        // higher version such as "11".
        assertEquals(MainActivity.class.getName(), splashRoute(true, "10").getComponent().getClassName());
    }

    @Test
    public void splashWithNewerServerVersionOpensUpdateWhoseSkipOpensMain() throws Exception {
        Intent update = splashRoute(true, "11");
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // Built from the Intent Splash started, so it gets the same extras Splash passed. The
        // reply's "skip":"1" is what the visible skip button is checked against.
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("Get 1.10", activity.binding.updateMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.btnSkip.getVisibility());
        activity.binding.btnSkip.performClick();
        nextActivity(MainActivity.class);
    }

    @Test
    public void loginOpensMainAndStoresTheToken() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.edtEmail.setText("ann@x.org");
        activity.binding.edtPassword.setText("secret");
        // Two replies in order: USER answers the login request, and SETTINGS answers the settings
        // request sent after a successful login. Its version "10" is what ends up under
        // play_store_appversion.
        server.queue(USER);
        server.queue(String.format(SETTINGS, "10"));
        activity.binding.btnLogin.performClick();
        nextActivity(MainActivity.class);
        assertEquals("tok7", store.getString("token"));
        assertEquals("10", store.getString("play_store_appversion"));
        // takeRequest returns the first recorded request, the login itself, whose form fields are
        // checked.
        Map<String, String> params = server.takeRequest().params();
        assertEquals("ann@x.org", params.get("email"));
        assertEquals("secret", params.get("password"));
    }

    @Test
    public void loginWithEmptyFieldsSendsNothingAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the check runs on the device side: a dialog shows and nothing
        // reaches the server.
        activity.binding.btnLogin.performClick();
        assertEquals("Please enter email", latestDialogMessage());
        activity.binding.edtEmail.setText("ann@x.org");
        activity.binding.edtPassword.setText("wrong");
        server.queue("{\"status\":\"0\",\"msg\":\"Wrong password\"}");
        activity.binding.btnLogin.performClick();
        // The server's "msg" is shown as the dialog text when status is "0".
        settleUntil(() -> "Wrong password".equals(latestDialogMessage()));
        // The first request the server saw is the filled one: the empty click sent none.
        assertEquals("ann@x.org", server.takeRequest().params().get("email"));
        // The stored token reads as "" when nothing was saved, so a failed login leaves no token
        // behind.
        assertEquals("", store.getString("token"));
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.forgotPassword.performClick();
        // The forgot-password click shows a dialog holding its own email field and submit button.
        // They are looked up on the dialog, not on the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_email)).setText("ann@x.org");
        server.queue("{\"status\":\"1\",\"msg\":\"Password sent\"}");
        dialog.findViewById(R.id.btn_submit).performClick();
        settleUntil(() -> "Password sent".equals(latestDialogMessage()));
        assertEquals("ann@x.org", server.takeRequest().params().get("email"));
    }

    @Test
    public void signUpFromLoginWithTheAccountKitNumberOpensMain() throws Exception {
        // Robolectric's package has no signing certificate, which SingupActivity logs a hash of.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.belvera.app").signatures =
                new Signature[] {new Signature("0102")};
        // The sign-up link on a built Login screen starts SingupActivity; nextActivity() without a
        // class returns whatever Intent was started.
        Robolectric.buildActivity(LoginActivity.class).setup().get().binding.openSignup.performClick();
        SingupActivity activity = Robolectric.buildActivity(SingupActivity.class, nextActivity()).setup().get();
        activity.binding.edtName.setText("Ann");
        activity.binding.edtEmail.setText("ann@x.org");
        activity.binding.edtPassword.setText("secret");
        // Tapping the number field starts AccountKit's phone check instead of allowing typing.
        activity.binding.edtNumber.performClick();
        Intent phoneCheck = nextActivity();
        Activity accountKit = Robolectric.buildActivity(AccountKitActivity.class, phoneCheck).setup().get();
        ((TextView) accountKit.findViewById(android.R.id.edit)).setText("5550100");
        accountKit.findViewById(android.R.id.button1).performClick();
        // Robolectric does not pass results between separately built activities, so AccountKit's
        // result code and Intent are delivered to the sign-up screen by hand, and idle runs
        // whatever that posts.
        shadowOf(activity).receiveResult(phoneCheck, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5550100", activity.binding.edtNumber.getText().toString());
        // After verification the number field holds the checked number and is disabled, so it
        // cannot be changed before submitting.
        assertFalse(activity.binding.edtNumber.isEnabled());

        // Same pair as login: USER for the sign-up request, SETTINGS for the settings request
        // after it.
        server.queue(USER);
        server.queue(String.format(SETTINGS, "10"));
        activity.binding.btnSingup.performClick();
        nextActivity(MainActivity.class);
        // The phone sent is the AccountKit-verified number, taken from the first recorded request.
        assertEquals("5550100", server.takeRequest().params().get("phone"));
        assertEquals("tok7", store.getString("token"));
        assertEquals("10", store.getString("play_store_appversion"));
    }

    @Test
    public void mainShowsTheBalanceAndFourTabsAndProfileLogsOut() throws Exception {
        // A stored token lets Main run as a logged-in user. The single SETTINGS reply answers the
        // balance request, and its total_coins "50" becomes the header value.
        store.setString("token", "tok7");
        server.queue(String.format(SETTINGS, "10"));
        // Only create runs here, so the balance request can be taken before start sends the tabs'
        // requests.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Main's balance request reaches the server before its tabs send theirs.
        assertNotNull(server.takeRequest());
        controller.start().resume().visible();
        MainActivity activity = controller.get();
        settleUntil(() -> "50".equals(activity.binding.totalCoin.getText().toString()));
        // Four tabs and four pager pages must stay in step. Tab index 3 is the last one, and
        // tapping it must move the pager to page 3 once the looper idles.
        assertEquals(4, activity.binding.tabLayoutMain.getChildCount());
        assertEquals(4, activity.binding.mainPager.getAdapter().getCount());
        activity.binding.tabLayoutMain.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.binding.mainPager.getCurrentItem());

        // Logout starts Login, finishes Main and clears the token to "".
        activity.findViewById(R.id.logout).performClick();
        nextActivity(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("", store.getString("token"));
        // Destroying Main ends the activity this test built.
        controller.destroy();
    }

    /**
     * Splash as the app runs it. On a device the interstitial takes a while to load, so the
     * settings and balance replies are let in before the main looper runs the ad chain.
     */
    private Intent splashRoute(boolean loggedIn, String serverVersion) throws Exception {
        // Splash reads this flag to choose Login or the version check.
        store.setBoolean("IS_LOGIN", loggedIn);
        // Two identical replies, one for each of Splash's readers, whichever request arrives
        // first.
        server.queue(String.format(SETTINGS, serverVersion));
        server.queue(String.format(SETTINGS, serverVersion));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        // Polls up to 200 × 50 ms, about 10 s, until both Retrofit callbacks are posted. They stay
        // queued because the main looper runs only when the test drives it.
        for (int i = 0; i < 200 && queuedReplies() < 2; i++) {
            Thread.sleep(50);
        }
        // Fails here if both replies did not arrive within the wait, rather than at a confusing
        // route assertion.
        assertEquals(2, queuedReplies());
        // Running the lifecycle lets the looper run the queued replies and the ad chain, after
        // which Splash has started its next screen.
        splash.start().resume().visible();
        return nextActivity();
    }

    /** The server replies (Retrofit callbacks) waiting on the main looper. */
    private static int queuedReplies() {
        int replies = 0;
        // Reads the main MessageQueue's private message list by reflection and walks it through
        // each Message's next field. This depends on those framework field names.
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            // Counts only messages whose Runnable class is in the retrofit2 package, i.e.
            // callbacks delivering server replies; other queued work is ignored.
            if (message.getCallback() != null && message.getCallback().getClass().getName().startsWith("retrofit2.")) {
                replies++;
            }
        }
        return replies;
    }
}
