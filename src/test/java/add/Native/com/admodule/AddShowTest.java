/*
 * Drives AddShow.handleCall against a local AppServer and records each answer through an
 * ErrorListner. It covers login data stored in StoreUserData, the token header on later calls,
 * failure on an empty reply or a stopped server, and dialogs when two calls overlap. Each test
 * gets a fresh server and activity. call() blocks until an answer arrives or about ten seconds
 * pass.
 */
package add.Native.com.admodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.models.RegisterItem;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.belvera.server.AppServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AddShow.handleCall against the app-server stand-in, as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class AddShowTest {
    /**
     * A status "1" login reply whose inner data holds the token and the user fields the first test
     * expects to find in the preferences.
     */
    private static final String LOGIN_OK = "{\"status\":\"1\",\"msg\":\"ok\",\"data\":{\"token\":\"tk9\","
            + "\"data\":{\"user_id\":\"42\",\"name\":\"Ann\",\"phone\":\"5550101\",\"email\":\"ann@example.com\"}}}";

    private AppServer server;
    private Activity activity;
    /**
     * The listener in call() sets these and the asserts read them afterwards. call() resets all
     * three first so an earlier answer cannot satisfy the next check.
     */
    private boolean done;
    private Object loaded;
    private Object failed;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void call(int id, Map<String, String> params) throws InterruptedException {
        done = false;
        loaded = failed = null;
        new AddShow().handleCall(activity, id, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                done = true;
                loaded = response;
            }

            @Override
            public void onFailed(Object response) {
                done = true;
                failed = response;
            }
        }, false);
        // The answer needs real time plus main-looper runs, so the loop alternates 25 ms sleeps
        // with idling the looper: 400 rounds give up to about 10 s.
        for (int i = 0; i < 400 && !done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done);
    }

    private Map<String, String> login() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("email", "ann@example.com");
        params.put("password", "secret");
        return params;
    }

    @Test
    public void loginStoresUserAndLaterCallsCarryToken() throws Exception {
        com.belvera.helper.StoreUserData prefs = new com.belvera.helper.StoreUserData(activity);
        // A stale token is stored first, which proves the login reply overwrites it.
        prefs.setString("token", "stale");
        server.queue(LOGIN_OK);
        call(10001, login());

        assertEquals("1", ((RegisterItem) loaded).getStatus());
        assertEquals("tk9", prefs.getString("token"));
        assertEquals("42", prefs.getString("user_id"));
        assertEquals("Ann", prefs.getString("user_name"));
        assertEquals("ann@example.com", prefs.getString("user_email"));
        assertEquals("5550101", prefs.getString("user_phone"));
        AppServer.Request request = server.takeRequest();
        // Params reach the server as key=value pairs joined by "::" in LinkedHashMap insertion
        // order. The login request itself carries no token header.
        assertEquals("email=ann@example.com::password=secret", request.data);
        assertNull(request.headers.get("token"));

        // With nothing queued, the server's NOTHING_QUEUED answer arrives as the loaded response.
        // The request must carry the token the login saved.
        call(10004, new HashMap<String, String>());
        assertEquals("tk9", server.takeRequest().headers.get("token"));
        assertEquals(AppServer.NOTHING_QUEUED, loaded);
    }

    @Test
    public void refusedLoginStoresNothing() throws Exception {
        // Nothing is queued, so the reply handleCall gets parses to status "0", and the
        // preferences then read back as empty strings.
        call(10001, login());

        assertEquals("0", ((RegisterItem) loaded).getStatus());
        com.belvera.helper.StoreUserData prefs = new com.belvera.helper.StoreUserData(activity);
        assertEquals("", prefs.getString("token"));
        assertEquals("", prefs.getString("user_name"));
    }

    @Test
    public void emptyReplyFails() throws Exception {
        // An empty body must end in onFailed with the string "Error".
        server.queue("");
        call(10004, new HashMap<String, String>());

        assertEquals("Error", failed);
    }

    @Test
    public void serverDownFails() throws Exception {
        // With the server down, this only requires that onLoaded never ran. call() still asserts
        // done, so onFailed must come within the wait.
        server.shutdown();
        call(10004, new HashMap<String, String>());

        assertNull(loaded);
    }

    @Test
    public void overlappingCallsWithTheSpinnerLeaveNoSpinnerUp() throws Exception {
        // A one-element array lets the anonymous listener count. Both calls share it, and the loop
        // waits for two answers.
        int[] answers = {0};
        ErrorListner counter = new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                answers[0]++;
            }

            @Override
            public void onFailed(Object response) {
                answers[0]++;
            }
        };
        AddShow addShow = new AddShow();
        addShow.handleCall(activity, 10004, new HashMap<String, String>(), counter, true);
        addShow.handleCall(activity, 10004, new HashMap<String, String>(), counter, true);
        for (int i = 0; i < 400 && answers[0] < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, answers[0]);
        // Every dialog shown during the two calls must be closed, so an overlap must not leave a
        // dialog up after both answers.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
