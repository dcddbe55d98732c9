/*
 * Waiting and reading helpers shared by the screen tests. settle and its variants pass real time
 * in 100 ms steps while idling the main looper by the same amount, so replies from other threads
 * and the app's delayed tasks both get to run. The rest read the requests AppServer recorded, the
 * intents the app started, and text from dialogs and views.
 */
package com.belvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvera.server.AppServer;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screen tests' shared helpers. OkHttp answers on its own threads, so they wait in real time. */
public final class Screens {
    /** Waits this long in real time while the main looper runs. */
    public static void settle(long millis) throws InterruptedException {
        // Rounds up to whole 100 ms steps: settle(250) waits three steps, 300 ms, and settle(0)
        // returns at once.
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Like settle, until the condition holds (the server's reply has been handled), up to 10 s. */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each 100 ms settle, so one that already holds costs no
        // wait. The assert fails after 100 rounds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for a first request, then until the server sees none for half a second, and forgets those it saw. */
    public static void settleRequests(AppServer server) throws InterruptedException {
        // Fails at once if takeRequest yields null. After that, each 500 ms round clears what
        // arrived, and the first round with nothing new ends the wait.
        assertNotNull(server.takeRequest());
        do {
            settle(500);
        } while (server.clear() > 0);
    }

    /** The params of the next request that carries this param; others before it (screen loads) are passed over. */
    public static Map<String, String> takeRequestWith(AppServer server, String param) throws InterruptedException {
        // Every request passed over is consumed and lost to later calls. Null from takeRequest
        // ends the search with an AssertionError.
        for (AppServer.Request request = server.takeRequest(); request != null; request = server.takeRequest()) {
            if (request.params().containsKey(param)) {
                return request.params();
            }
        }
        throw new AssertionError("no request with " + param);
    }

    /** The next activity started, once there is one. */
    public static Intent nextActivity() throws InterruptedException {
        // peek waits without consuming, and get then removes that same intent from the
        // started-activity queue.
        settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, which must be of the given class (null: an outside app's view). */
    public static Intent nextActivity(Class<? extends Activity> type) throws InterruptedException {
        Intent intent = nextActivity();
        // Compares class names, using null for an intent without a component, so
        // nextActivity(null) accepts only an intent with no component.
        assertEquals(type == null ? null : type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The message text of the latest dialog, null without one. */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the framework's android.R.id.message view. Null comes back when there is no dialog
        // or it has no such view.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Throws if the id is absent in the activity or names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
