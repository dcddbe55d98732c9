/*
 * Walks the app one screen at a time. Each round builds the activity named by the last started
 * intent, lets it run two seconds, prints and saves it, then waits up to 20 s for the next start.
 * Both servers live through the whole walk and stop in the finally, even when a screen throws.
 */
package com.belvera;

import static com.belvera.Screens.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvera.activity.SplashActivity;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: not a test (surefire's default includes don't match its name). It starts the stand-in
 * servers on 127.0.0.1, points the settings at them, starts SplashActivity, follows every activity
 * the app opens, prints each screen's name and views, and saves a PNG of each under target/.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 * -Drun.replies=FILE queues the app server's replies, one JSON a line, in the order requests come.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * Caps the walk so an app that keeps starting activities cannot loop forever. The run stops
     * after eight screens even if another intent is waiting.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void run() throws Exception {
        AppServer server = AppServer.start();
        AdServerStandIn adServer = AdServerStandIn.start();
        // The empty default means nothing is queued. In a file, each line is trimmed and blank
        // lines are skipped.
        String replies = System.getProperty("run.replies", "");
        if (!replies.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(replies), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    server.queue(line.trim());
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(app, SplashActivity.class);
        try {
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                // Two seconds of real time with the main looper idling let server replies and
                // delayed tasks reach the screen before it is captured.
                settle(2000);
                show(controller.get(), screen);
                next = waitForNextActivity(app, Duration.ofSeconds(20));
            }
        } finally {
            server.shutdown();
            adServer.stop();
        }
    }

    private static Intent waitForNextActivity(Application app, Duration time) throws InterruptedException {
        // Polls every 100 ms through settle. getNextStartedActivity removes each intent it
        // returns, so intents without a component, such as views in outside apps, are dropped.
        // Null after the timeout ends the walk.
        for (long waited = 0; waited < time.toMillis(); waited += 100) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            settle(100);
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        dump(root, 1);
        // The decor view is drawn into an ARGB_8888 bitmap of its laid-out size over white, so
        // transparent areas save as white. This relies on the NATIVE graphics mode set on the
        // class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // Names files by screen number and class, e.g. screen-1-SplashActivity.png.
        // FileOutputStream needs the target directory to exist.
        File png = new File("target", "screen-" + screen + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void dump(View view, int depth) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Two spaces per level, and the decor view starts at depth 1, so its children are indented
        // four spaces.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id with no resource entry, such as one made in
            // code, and the line is then printed without a name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }
}
