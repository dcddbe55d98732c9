/*
 * Exercises banner and preroll ads through the SDK's public calls against AdServerStandIn. Every
 * listener callback is appended to events as a string, so each test asserts on the whole ordered
 * sequence. setUp starts the server, initializes Chocolate and waits for its callback, so every
 * sequence begins with "init". await polls a condition while idling the main looper and fails
 * after 15 seconds. The preroll tests clear PreRollVideoAd's static lastLoadTime through
 * tenSecondsPass before each load.
 */
package com.elmelia.ads.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BannerPrefetchCache;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.VastBannerView;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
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

/**
 * Banner and preroll ads as an SDK caller drives them, against the ad server stand-in: the own
 * VAST partner wins the auction and its ad plays in the caller's view.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerPrerollTest {
    private AdServerStandIn server;
    private Activity activity;
    /**
     * Synchronized so that appends from callbacks and await's reads of size and contents go
     * through one lock.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the error code of the last banner failure, for the no-fill test.
     */
    private LVDOConstants.LVDOErrorCode failure;

    private final LVDOBannerListener bannerListener = new LVDOBannerListener() {
        public void onBannerAdLoaded(LVDOBannerAd ad) { events.add("loaded"); }
        public void onBannerAdFailed(LVDOBannerAd ad, LVDOConstants.LVDOErrorCode error) { failure = error; events.add("failed"); }
        public void onBannerAdClicked(LVDOBannerAd ad) { events.add("clicked"); }
    };

    @Before
    public void setUp() throws Exception {
        server = AdServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Chocolate.init(activity, "test_app_key", new InitCallback() {
            public void onSuccess() { events.add("init"); }
            public void onError(String message) { events.add("init error " + message); }
        });
        // Waits for either init callback; an init error shows up in events, and the later equality
        // checks fail on it.
        await(() -> !events.isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void await(Callable<Boolean> done) throws Exception {
        // On each pass the loop checks the condition, fails once the deadline has passed, idles
        // the main looper so that posted callbacks run, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out; events: " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LVDOBannerAd loadBanner() throws Exception {
        LVDOBannerAd banner = new LVDOBannerAd(activity, "banner-unit", new LVDOAdSize(320, 50), bannerListener);
        // Attaches the banner as the content view before loading it.
        activity.setContentView(banner);
        banner.loadAd(new LVDOAdRequest(activity));
        // Waits for either outcome, so the no-fill test uses the same helper.
        await(() -> events.contains("loaded") || events.contains("failed"));
        return banner;
    }

    @Test
    public void bannerShowsTheVastAdsMediaAndReportsLoadedAndClicked() throws Exception {
        LVDOBannerAd banner = loadBanner();
        assertEquals("[init, loaded]", events.toString());
        assertTrue(banner.isReady());

        // The hierarchy is banner, then VastBannerView, then MVDOMediaPlayer, which holds the
        // VideoView at index 0 and a placeholder at index 1.
        VastBannerView bannerView = (VastBannerView) banner.getChildAt(0);
        MVDOMediaPlayer player = (MVDOMediaPlayer) bannerView.getChildAt(0);
        VideoView video = (VideoView) player.getChildAt(0);
        assertTrue(shadowOf(video).getVideoURIString(), shadowOf(video).getVideoURIString().endsWith("/media/ad.mp4"));
        View placeholder = player.getChildAt(1);
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // A click on the placeholder is what the banner listener reports as clicked.
        placeholder.performClick();
        assertEquals("[init, loaded, clicked]", events.toString());
    }

    @Test
    public void bannerWithNoFillReportsFailed() throws Exception {
        // A no-fill auction reports NO_FILL and adds no view to the banner.
        server.setNoFill(true);
        LVDOBannerAd banner = loadBanner();
        assertEquals("[init, failed]", events.toString());
        assertEquals(LVDOConstants.LVDOErrorCode.NO_FILL, failure);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void prefetchedBannerIsHeldByTheCacheUntilTakenOut() throws Exception {
        // A shared singleton: prefetch puts one ready banner in it, and getAdFromCache takes that
        // banner out, bringing the count back to 0.
        BannerPrefetchCache cache = BannerPrefetchCache.getInstance();
        LVDOBannerAd.prefetch(activity, "banner-unit", new LVDOAdSize(320, 50), new LVDOAdRequest(activity));
        await(() -> cache.getCacheCount() == 1);
        LVDOBannerAd banner = cache.getAdFromCache();
        assertTrue(banner.isReady());
        assertTrue(banner.getChildAt(0) instanceof VastBannerView);
        assertEquals(0, cache.getCacheCount());
    }

    private PrerollAdListener prerollListener(String name) {
        return new PrerollAdListener() {
            public void onPrerollAdLoaded(View adView) { events.add(name + " loaded"); }
            public void onPrerollAdFailed(View adView, LVDOConstants.LVDOErrorCode error) { events.add(name + " failed " + error); }
            public void onPrerollAdShown(View adView) { events.add(name + " shown"); }
            public void onPrerollAdClicked(View adView) { events.add(name + " clicked"); }
            public void onPrerollAdCompleted(View adView) { events.add(name + " completed"); }
            public void onPrepareMainContent(MediaPlayer mediaPlayer) {}
            public void onErrorMainContent(MediaPlayer mediaPlayer, int error) {}
            public void onCompleteMainContent(MediaPlayer mediaPlayer) {}
        };
    }

    /**
     * The SDK takes one preroll load per 10 seconds in a process, which all tests here share; this
     * stands for that wait.
     */
    private static void tenSecondsPass() throws Exception {
        // Sets the static field to 0, so the next load sees no recent load and is not throttled.
        Field lastLoadTime = PreRollVideoAd.class.getDeclaredField("lastLoadTime");
        lastLoadTime.setAccessible(true);
        lastLoadTime.setLong(null, 0);
    }

    @Test
    public void prefetchedPrerollIsTakenByOneViewOnly() throws Exception {
        PreRollVideoAd.prefetch(activity, "preroll-unit", new LVDOAdRequest(activity), new LVDOAdSize(320, 480), false);
        // prefetch fills the static cachedAd; the test waits until that ad is ready.
        await(() -> PreRollVideoAd.cachedAd != null && PreRollVideoAd.cachedAd.isReady());
        PreRollVideoAd first = new PreRollVideoAd(activity), second = new PreRollVideoAd(activity);
        tenSecondsPass();
        first.loadAd(new LVDOAdRequest(activity), "preroll-unit", new LVDOAdSize(320, 480), prerollListener("first"), false);
        // Checked straight after loadAd with no wait: the first view takes the prefetched ad at
        // once.
        assertTrue(first.isReady());
        tenSecondsPass();
        second.loadAd(new LVDOAdRequest(activity), "preroll-unit", new LVDOAdSize(320, 480), prerollListener("second"), false);
        // the second gets an auction of its own, which the partner refuses while the first holds its ad
        await(() -> events.size() == 3);
        assertEquals("[init, first loaded, second failed NO_FILL]", events.toString());

        // the first plays the ad to its end, which lets the partner take preroll requests again
        activity.setContentView(first);
        first.showAd();
        VideoView video = (VideoView) ((MVDOMediaPlayer) first.getChildAt(0)).getChildAt(0);
        // Robolectric's VideoView does not play, so the test calls its completion listener
        // directly to end the ad.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("[init, first loaded, second failed NO_FILL, first shown, first completed]", events.toString());
    }

    @Test
    public void prerollLoadsPlaysAndReportsCompleted() throws Exception {
        tenSecondsPass();
        PreRollVideoAd preroll = new PreRollVideoAd(activity);
        activity.setContentView(preroll);
        preroll.loadAd(new LVDOAdRequest(activity), "preroll-unit", new LVDOAdSize(320, 480), new PrerollAdListener() {
            public void onPrerollAdLoaded(View adView) { events.add("loaded"); }
            public void onPrerollAdFailed(View adView, LVDOConstants.LVDOErrorCode error) { events.add("failed " + error); }
            public void onPrerollAdShown(View adView) { events.add("shown"); }
            public void onPrerollAdClicked(View adView) { events.add("clicked"); }
            public void onPrerollAdCompleted(View adView) { events.add("completed"); }
            public void onPrepareMainContent(MediaPlayer mediaPlayer) {}
            public void onErrorMainContent(MediaPlayer mediaPlayer, int error) {}
            public void onCompleteMainContent(MediaPlayer mediaPlayer) {}
        }, false);
        // Waits past the init event for the load outcome.
        await(() -> events.size() > 1);
        assertEquals("[init, loaded]", events.toString());
        assertTrue(preroll.isReady());

        preroll.showAd();
        VideoView video = (VideoView) ((MVDOMediaPlayer) preroll.getChildAt(0)).getChildAt(0);
        // The view's video URI points at the ad server's media file.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/media/ad.mp4"));
        assertEquals("[init, loaded, shown]", events.toString());

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("[init, loaded, shown, completed]", events.toString());
    }
}
