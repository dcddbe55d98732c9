package com.elmelia.ads.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amazon.device.ads.AdRegistration;
import com.criteo.Criteo;
import com.tapjoy.Tapjoy;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The partner adapters (Amazon, Criteo, Tapjoy, Vungle) as the mediator factory builds them from
 * the ad server's partner entries, against their SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAdaptersTest {
    /**
     * Gives the loop order for the per-partner tests; each name must be one that setFailing maps.
     */
    private static final String[] PARTNERS = {"amazon", "criteo", "tapjoy", "vungle"};

    private AdServerStandIn server;
    private Activity activity;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = AdServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        assertEquals("[init]", events.toString());
    }

    @After
    public void tearDown() throws Exception {
        for (String partner : PARTNERS)
            setFailing(partner, false);
        server.stop();
    }

    private static void setFailing(String partner, boolean failing) {
        switch (partner) {
            case "amazon": AdRegistration.failLoads = failing; break;
            case "criteo": Criteo.failLoads = failing; break;
            case "tapjoy": Tapjoy.failLoads = failing; break;
            // Any name other than the first three lands here, not only vungle.
            default: Vungle.failLoads = failing;
        }
    }

    private void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out; events: " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LVDOInterstitialAd load() throws Exception {
        // Clearing first drops the init entry and any events from earlier loads.
        events.clear();
        LVDOInterstitialAd ad = new LVDOInterstitialAd(activity, "8ykFNv", new LVDOInterstitialListener() {
            public void onInterstitialLoaded(LVDOInterstitialAd ad) { events.add("loaded"); }
            public void onInterstitialFailed(LVDOInterstitialAd ad, LVDOConstants.LVDOErrorCode error) { events.add("failed " + error); }
            public void onInterstitialShown(LVDOInterstitialAd ad) { events.add("shown"); }
            public void onInterstitialClicked(LVDOInterstitialAd ad) { events.add("clicked"); }
            public void onInterstitialDismissed(LVDOInterstitialAd ad) { events.add("dismissed"); }
        });
        ad.loadAd(new LVDOAdRequest(activity));
        // Any first event ends the wait, so each list check must name the outcome it expects. A
        // late second callback would only show up in the next check.
        await(() -> !events.isEmpty());
        return ad;
    }

    @Test
    public void eachPartnerFillsShowsAndIsDismissed() throws Exception {
        for (String partner : PARTNERS) {
            // In this iteration the server answers with this partner alone.
            server.setPartners(partner);
            LVDOInterstitialAd ad = load();
            // The partner name is the assertion message, so a failure names the partner that
            // broke.
            assertEquals(partner, "[loaded]", events.toString());

            ad.show();
            await(() -> events.contains("dismissed"));
            assertEquals(partner, "[loaded, shown, dismissed]", events.toString());
            // the partner's stand-in showed it: the SDK's own full-screen activity was not started
            assertNull(partner, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void criteoAdLeftUnshownServesTheNextAuction() throws Exception {
        server.setPartners("criteo");
        // The first Criteo ad is loaded and destroyed without being shown. The second load must
        // still fill and play through to dismissed.
        load().destroyView();
        LVDOInterstitialAd ad = load();
        assertEquals("[loaded]", events.toString());
        ad.show();
        await(() -> events.contains("dismissed"));
        assertEquals("[loaded, shown, dismissed]", events.toString());
    }

    /** A Criteo interstitial mediator whose events are recorded under the given name. */
    private CriteoMediator criteo(String name) throws Exception {
        // org.json accepts the unquoted keys and values; zone_id becomes the string 1.
        Partner partner = new Partner(new JSONObject("{partner_name: criteo, zone_id: '1'}"));
        partner.setType("interstitial");
        CriteoMediator mediator = new CriteoMediator(partner, activity);
        mediator.setInterstitialListener(new MediationInterstitialListener() {
            public void onInterstitialLoaded(Mediator m, Object tag) { events.add(name + " loaded"); }
            public void onInterstitialFailed(Mediator m, Object tag, LVDOConstants.LVDOErrorCode error) { events.add(name + " failed"); }
            public void onInterstitialShown(Mediator m, Object tag) { events.add(name + " shown"); }
            public void onInterstitialClicked(Mediator m, Object tag) { events.add(name + " clicked"); }
            public void onInterstitialDismissed(Mediator m, Object tag) { events.add(name + " dismissed"); }
        });
        return mediator;
    }

    @Test
    public void criteoAdOnScreenSurvivesTheNextLoad() throws Exception {
        // Two separate mediators built from identical partner entries.
        CriteoMediator first = criteo("first"), next = criteo("next");
        events.clear();
        first.loadAd();
        await(() -> events.contains("first loaded"));
        first.showInterstitialAd();
        // Loaded while the first ad is showing. The expected list requires the first ad's shown
        // and dismissed before the next one's loaded, and the next ad must then be ready to show.
        next.loadAd();
        await(() -> events.contains("next loaded"));
        assertEquals("[first loaded, first shown, first dismissed, next loaded]", events.toString());
        assertTrue(next.isAdReadyToShow());
    }

    @Test
    public void failingPartnerGivesWayToTheNext() throws Exception {
        for (String partner : PARTNERS) {
            // This partner's loads fail, so mediation must fall through to chocolate, which is
            // listed second.
            setFailing(partner, true);
            server.setPartners(partner, "chocolate");
            LVDOInterstitialAd ad = load();
            assertEquals(partner, "[loaded]", events.toString());

            // the winner is the SDK's own partner, ranked below the failing one
            ad.show();
            // getNextStartedActivity takes the intent off the queue, so each iteration sees only
            // its own start.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(partner, ChocolateAdActivity.class.getName(), intent.getComponent().getClassName());
            // Destroying the ad and clearing the flag before the next partner keeps neither this
            // ad nor the failing state in play for it.
            ad.destroyView();
            setFailing(partner, false);
        }
    }
}
