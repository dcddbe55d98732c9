package com.elmelia.ads.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ad SDK as the app drives it, against the ad server stand-in: init, then an interstitial
 * through mediation, the own VAST partner and the full-screen ad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChocolateSdkTest {
    private AdServerStandIn server;
    private Activity activity;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private LVDOConstants.LVDOErrorCode failure;

    @Before
    public void setUp() throws Exception {
        server = AdServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out; events: " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void init() throws Exception {
        Chocolate.init(activity, "test_app_key", new InitCallback() {
            @Override
            public void onSuccess() {
                events.add("init");
            }

            @Override
            public void onError(String message) {
                events.add("init error " + message);
            }
        });
        await(() -> !events.isEmpty());
    }

    private LVDOInterstitialAd load() throws Exception {
        LVDOInterstitialAd ad = new LVDOInterstitialAd(activity, "8ykFNv", new LVDOInterstitialListener() {
            public void onInterstitialLoaded(LVDOInterstitialAd ad) { events.add("loaded"); }
            public void onInterstitialFailed(LVDOInterstitialAd ad, LVDOConstants.LVDOErrorCode error) { failure = error; events.add("failed"); }
            public void onInterstitialShown(LVDOInterstitialAd ad) { events.add("shown"); }
            public void onInterstitialClicked(LVDOInterstitialAd ad) { events.add("clicked"); }
            public void onInterstitialDismissed(LVDOInterstitialAd ad) { events.add("dismissed"); }
        });
        ad.loadAd(new LVDOAdRequest(activity));
        await(() -> events.contains("loaded") || events.contains("failed"));
        return ad;
    }

    @Test
    public void initReachesOnSuccess() throws Exception {
        init();
        assertEquals("[init]", events.toString());
        assertTrue(Chocolate.isInitialized());
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() throws Exception {
        init();
        LVDOInterstitialAd ad = load();
        assertEquals("[init, loaded]", events.toString());

        ad.show();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChocolateAdActivity.class.getName(), intent.getComponent().getClassName());
        ChocolateAdActivity adActivity = Robolectric.buildActivity(ChocolateAdActivity.class, intent).setup().get();
        await(() -> events.contains("shown"));

        View root = adActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/chocolate_ad.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        View close = find(root, "X");
        assertNotNull(close);
        close.performClick();
        await(() -> events.contains("dismissed"));
        assertTrue(adActivity.isFinishing());
        assertEquals("[init, loaded, shown, dismissed]", events.toString());
    }

    @Test
    public void noPartnersGivesInterstitialFailed() throws Exception {
        init();
        server.setNoFill(true);
        load();
        assertEquals("[init, failed]", events.toString());
        assertEquals(LVDOConstants.LVDOErrorCode.NO_FILL, failure);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
