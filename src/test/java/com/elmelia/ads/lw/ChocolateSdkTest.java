package com.elmelia.ads.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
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

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ChocolateInternal;

/**
 * The ad SDK as the app drives it, against the ad server stand-in: init, then an interstitial and a
 * rewarded video through mediation, the own VAST partner and the full-screen ad; the background
 * service that boot and screen-on start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChocolateSdkTest {
    /**
     * Started before and stopped after every test. paths() lists the request paths it received, in
     * order, and setNoFill switches it so that later loads end in NO_FILL.
     */
    private AdServerStandIn server;
    private Activity activity;
    /**
     * Synchronized because callbacks may be added from another thread while the test thread reads
     * and prints the list. One such thread is the job thread in broadcastAndRunJob.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the error from the last failure callback. JUnit builds a new test instance for each
     * test, so this starts null every time.
     */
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
        // Polls every 20 ms for up to 15 seconds. The condition is checked first, so a condition
        // that is already true returns without draining the looper. Otherwise the deadline is
        // asserted before each drain, with the events so far in the failure message.
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out; events: " + events, System.currentTimeMillis() < end);
            // Runs everything queued on the main looper. Without this, callbacks posted there
            // would never run and every wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void init() throws Exception {
        Chocolate.init(activity, "test_app_key", new InitCallback() {
            @Override
            public void onSuccess() {
                // A callback on any other thread records a different string. The exact-list checks
                // therefore also prove that onSuccess arrives on the main thread.
                events.add(Looper.myLooper() == Looper.getMainLooper() ? "init" : "init off the main thread");
            }

            @Override
            public void onError(String message) {
                events.add("init error " + message);
            }
        });
        // Any first event ends the wait, whether success or error; the callers then assert which
        // one it was.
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
        // Ends on either outcome so that failure tests return quickly; the caller's list check
        // tells the two apart.
        await(() -> events.contains("loaded") || events.contains("failed"));
        return ad;
    }

    @Test
    public void initReachesOnSuccess() throws Exception {
        init();
        // Expects a single init entry: success on the main thread, no error and no second
        // callback.
        assertEquals("[init]", events.toString());
        assertTrue(Chocolate.isInitialized());
    }

    @Test
    public void initWithOnlyTheOwnPartnerReachesOnSuccess() throws Exception {
        // the init config an earlier run saved names only the SDK's own partner
        Files.write(new File(activity.getFilesDir(), "test_app_key").toPath(),
                "{\"0\": {\"partner_name\": \"chocolate\", \"ad_format\": \"interstitial|video\"}}".getBytes(StandardCharsets.UTF_8));
        // init must still reach onSuccess on the main thread when the stored config lists only the
        // SDK's own partner. That config is the file named after the app key in the files
        // directory.
        init();
        assertEquals("[init]", events.toString());
        assertTrue(Chocolate.isInitialized());
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() throws Exception {
        init();
        LVDOInterstitialAd ad = load();
        assertEquals("[init, loaded]", events.toString());
        // Checks that the load went through the SDK's own VAST request. Some recorded path must
        // start with /adserver/vast and carry type=interstitial with an & on both sides, so it is
        // neither the first nor the last query parameter.
        assertTrue(server.paths().stream().anyMatch(p -> p.startsWith("/adserver/vast") && p.contains("&type=interstitial&")));

        ad.show();
        // Robolectric only records activity starts. This takes the intent that show issued off the
        // queue, and the next line builds the activity from it by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChocolateAdActivity.class.getName(), intent.getComponent().getClassName());
        ChocolateAdActivity adActivity = Robolectric.buildActivity(ChocolateAdActivity.class, intent).setup().get();
        await(() -> events.contains("shown"));

        View root = adActivity.getWindow().getDecorView();
        // With native graphics, draw fills real pixels, which are written to
        // target/chocolate_ad.png relative to the working directory. That target folder must
        // already exist, or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/chocolate_ad.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Finds the close control by its text, X, searching depth first; null means the layout has
        // no such view.
        View close = find(root, "X");
        assertNotNull(close);
        close.performClick();
        await(() -> events.contains("dismissed"));
        // Closing the ad both calls onInterstitialDismissed and finishes the full-screen activity.
        assertTrue(adActivity.isFinishing());
        assertEquals("[init, loaded, shown, dismissed]", events.toString());
    }

    @Test
    public void noPartnersGivesInterstitialFailed() throws Exception {
        init();
        // Switched only after init, so init still succeeds and only the load sees the empty
        // answer.
        server.setNoFill(true);
        load();
        assertEquals("[init, failed]", events.toString());
        assertEquals(LVDOConstants.LVDOErrorCode.NO_FILL, failure);
    }

    private LVDORewardedAd loadRewarded() throws Exception {
        LVDORewardedAd ad = new LVDORewardedAd(activity, "8ykFNv", new RewardedAdListener() {
            // isReady is read inside the callback, and loadRewarded waits for "loaded true". This
            // proves the ad is ready when the callback fires; a "loaded false" would not end the
            // wait and would time out.
            public void onRewardedVideoLoaded(LVDORewardedAd r) { events.add("loaded " + r.isReady()); }
            public void onRewardedVideoFailed(LVDORewardedAd r, LVDOConstants.LVDOErrorCode error) { failure = error; events.add("failed"); }
            public void onRewardedVideoShown(LVDORewardedAd r) { events.add("shown"); }
            public void onRewardedVideoShownError(LVDORewardedAd r, LVDOConstants.LVDOErrorCode error) { events.add("shown error " + error); }
            public void onRewardedVideoDismissed(LVDORewardedAd r) { events.add("dismissed"); }
            public void onRewardedVideoCompleted(LVDORewardedAd r) { events.add("completed"); }
        });
        ad.loadAd(new LVDOAdRequest(activity));
        await(() -> events.contains("loaded true") || events.contains("failed"));
        return ad;
    }

    /** Shows the loaded rewarded ad and opens the full-screen activity it starts, playing. */
    private ChocolateAdActivity showRewarded(LVDORewardedAd ad) throws Exception {
        ad.showRewardAd("abcdefghijklmnop", "user", "coin", "5");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The start intent must carry extra_ad_reward as true; it reads as false when absent,
        // which fails the check.
        assertTrue(intent.getBooleanExtra("extra_ad_reward", false));
        ChocolateAdActivity adActivity = Robolectric.buildActivity(ChocolateAdActivity.class, intent).setup().get();
        await(() -> events.contains("shown"));
        return adActivity;
    }

    private static VideoView video(View view) {
        // Depth-first search, in child order, for the first VideoView. The loop condition also
        // rejects views that are not groups, so a leaf that is not a VideoView gives null.
        if (view instanceof VideoView)
            return (VideoView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = video(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void rewardedLoadsAndRewardsOnceTheMediaFinishes() throws Exception {
        init();
        LVDORewardedAd ad = loadRewarded();
        assertEquals("[init, loaded true]", events.toString());

        ChocolateAdActivity adActivity = showRewarded(ad);
        View root = adActivity.getWindow().getDecorView();
        // The close control starts GONE during rewarded playback.
        assertEquals(View.GONE, find(root, "X").getVisibility());
        // Fires the VideoView's completion listener through Robolectric's shadow, as if the media
        // had reached its end, passing no player.
        shadowOf(video(root)).getOnCompletionListener().onCompletion(null);
        // performClick runs the click listener whatever the view's visibility. The expected list
        // then requires completed before dismissed: one reward, then the close.
        find(root, "X").performClick();
        await(() -> events.contains("dismissed"));
        assertTrue(adActivity.isFinishing());
        assertEquals("[init, loaded true, shown, completed, dismissed]", events.toString());
    }

    @Test
    public void rewardedBackWaitsForTheFailSafe() throws Exception {
        init();
        ChocolateAdActivity adActivity = showRewarded(loadRewarded());
        // A back press during rewarded playback is ignored, and the activity does not finish.
        adActivity.onBackPressed();
        assertFalse(adActivity.isFinishing());
        // Advances the main looper's clock by the fail-safe timeout, running every task that falls
        // due in that span. Only after that does the second back press finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChocolateAdActivity.APOCALYPSE_TIMEOUT));
        adActivity.onBackPressed();
        await(() -> events.contains("dismissed"));
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void rewardedPlaybackErrorIsAShownErrorWithoutReward() throws Exception {
        init();
        ChocolateAdActivity adActivity = showRewarded(loadRewarded());
        // Reports a playback error through the shadow's error listener with no player: what is 1
        // (MediaPlayer.MEDIA_ERROR_UNKNOWN) and extra is 0.
        shadowOf(video(adActivity.getWindow().getDecorView())).getOnErrorListener().onError(null, 1, 0);
        // Four entries means init, loaded true, shown and one more. The exact list then requires
        // that fourth entry to be "shown error INTERNAL_ERROR", with no completed and no
        // dismissed, so the error grants no reward.
        await(() -> events.size() == 4);
        assertTrue(adActivity.isFinishing());
        assertEquals("[init, loaded true, shown, shown error INTERNAL_ERROR]", events.toString());
    }

    @Test
    public void noPartnersGivesRewardedFailed() throws Exception {
        init();
        server.setNoFill(true);
        LVDORewardedAd ad = loadRewarded();
        assertEquals("[init, failed]", events.toString());
        assertEquals(LVDOConstants.LVDOErrorCode.NO_FILL, failure);
        // A failed load leaves isReady false.
        assertFalse(ad.isReady());
    }

    /**
     * Robolectric runs every test in one process, so the SDK's singleton and its once-per-process
     * receiver flag are started afresh here, as in a new app process.
     */
    private static void newProcess() throws Exception {
        // getDeclaredConstructor with setAccessible reaches the no-arg constructor whatever its
        // access, so a brand-new singleton can be built.
        Constructor<ChocolateInternal> create = ChocolateInternal.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field instance = ChocolateInternal.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null first argument to Field.set works because the field is static, so this replaces
        // the shared instance outright.
        instance.set(null, create.newInstance());
        Field registered = ChocolateInternal.class.getDeclaredField("receiverRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
    }

    /**
     * Broadcasts the intent and runs the job its receiver enqueued (Robolectric only records it), off
     * the main thread as JobIntentService does, while the main looper runs.
     */
    private void broadcastAndRunJob(Intent intent) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Delivers the broadcast to the registered receivers by running the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // The receiver must have enqueued job id 1000 for ChocolateJobIntentService. With no
        // pending job, this is null and the next line fails.
        JobInfo job = scheduler.getPendingJob(1000);
        assertEquals(ChocolateJobIntentService.class.getName(), job.getService().getClassName());
        ChocolateJobIntentService service = Robolectric.buildService(ChocolateJobIntentService.class).create().get();
        // Calls onHandleWork directly on a fresh thread, as JobIntentService's worker thread
        // would, so the SDK sees a background call.
        Thread work = new Thread(() -> service.onHandleWork(intent));
        work.start();
        // Waiting on the thread while draining the main looper lets the work post to the main
        // thread and wait for that post without the test stalling.
        await(() -> !work.isAlive());
        // Cancelling removes the recorded job, so the next broadcastAndRunJob finds only the job
        // its own broadcast enqueued.
        scheduler.cancel(1000);
    }

    @Test
    public void bootAndScreenOnRunTheServicePrefetch() throws Exception {
        // after boot: a new process, with the key that an earlier run's init stored
        newProcess();
        // Stored through the SDK's own helper because no init runs in this process before the boot
        // broadcast.
        LVDOAdUtil.setApiKey(activity, "test_app_key");
        broadcastAndRunJob(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(Chocolate.isInitialized());
        // The first request of the boot run is the init config fetch for the stored key, which
        // shows the boot broadcast reached init.
        assertTrue(server.paths().get(0).startsWith("/adserver/ssp/getinitconfig/test_app_key/"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The boot run stored its time here; the read gives 0 if it stored none.
        long booted = prefs.getLong("com.elmelia.ads.lw.BG_TIMESTAMP", 0);
        // the last run was 31 minutes ago, past the service's 30-minute gap
        prefs.edit().putLong("com.elmelia.ads.lw.BG_TIMESTAMP", booted - 31 * 60 * 1000).apply();
        broadcastAndRunJob(new Intent(Intent.ACTION_SCREEN_ON));
        // The back-dated value is booted minus 1,860,000 ms. A value at or above booted again
        // shows that the screen-on run passed the gap check and stored a new time instead of
        // skipping.
        assertTrue(prefs.getLong("com.elmelia.ads.lw.BG_TIMESTAMP", 0) >= booted);
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // The first match in depth-first order wins.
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
