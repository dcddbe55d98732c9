/*
 * Initializes ad mediation from a server config and keeps per-device ad state in default shared
 * preferences. init runs the work on a low-priority background thread: fetchInitConfig downloads
 * the config, parseConfigList and the grouping loop build partner lists by name, and initMediators
 * starts one mediator per name, records a timestamp, registers a screen-on receiver and prefetches
 * ads. The singleton's state moves from not_initialized to initializing, then to initialized or
 * failed, and every result path reads the shared initCallback field. The static helpers keep
 * custom segment properties, A/B test JSON per placement, a session count, and the per-placement
 * impression counters that checkAdBlock reads and recordImpression writes.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.InitCallback;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDORewardedAd;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChocolateInternal {
    /**
     * Static, so the screen-on receiver is registered at most once per process, even across
     * repeated inits.
     */
    private static boolean receiverRegistered;
    public static boolean debugEnabled = false;
    /**
     * 3,600,000 ms. dayMillis is 86,400,000 ms. Both serve as cap window lengths.
     */
    private static long hourMillis = 1000*60*60L;           //  1 hour
    private static long dayMillis = hourMillis * 24L;   //  24 hours

    private static ChocolateInternal instance = new ChocolateInternal();;
    public static ChocolateInternal getInstance() {
        return instance;
    }

    enum InitState { not_initialized, initializing, initialized, failed }

    private ChocolateInternal() {}

    private Application application;
    private Context context;
    private InitState state = InitState.not_initialized;
    /**
     * Partner lists keyed by partner name. A successful parse replaces the whole map, and
     * getPartners returns it as is.
     */
    private Map<String, List<Partner>> partnersByName = new HashMap<String, List<Partner>>(60);
    /**
     * Counts fetch attempts that failed with IOException. It is reset to 0 after a parsed config
     * or once the limit is reached.
     */
    private int retryCount;
    /**
     * Set at the start of each attempt, so the 7 second timeout in fetchInitConfig measures only
     * the current attempt.
     */
    private long initStartTime;
    private InitCallback initCallback;

    /**
     * Stores the key, context and callback, then starts the fetch on a separate thread and returns
     * at once. The outcome arrives through the callback.
     */
    public void init(Application application, final Context context, final String appID, final InitCallback initCallback) {
        if (!TextUtils.isEmpty(appID)) {
            LVDOAdUtil.setApiKey(context, appID);
        }
        Chocolate.setAppContext(context);
        ElmeliaLogger.d("ChocolateInternal", "init()");

        // A null callback or application keeps the value from an earlier call. Retries rely on
        // this, since they pass the stored fields back in.
        if (initCallback != null) {
            this.initCallback = initCallback;
        }

        this.context = context;
        if (application != null) {
            this.application = application;
        }

        // Retry limit. Trace: the first attempt throws IOException, retryCount becomes 1 and init
        // runs again. The second attempt fails, retryCount becomes 2, and this branch ends with
        // failed. That makes two fetch attempts in all. On this path onError runs on the worker
        // thread that made the retry call.
        if (this.retryCount >= 2) {
            this.retryCount = 0;
            this.state = InitState.failed;
            if (this.initCallback != null)
            	initCallback.onError("init failed. please try again.");
            return;
        }

        // Only an attempt in progress is refused. Calling init when already initialized or failed
        // starts a new fetch.
        if (state == InitState.initializing) {
            ElmeliaLogger.w("ChocolateInternal", "init alreadying initializing: " + appID);
            return;
        }
        initStartTime = System.currentTimeMillis();
        state = InitState.initializing;

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    ElmeliaLogger.d("ChocolateInternal", "getInitConfig() retryCount: " + retryCount);
                    fetchInitConfig(ChocolateInternal.this.context, appID);
                } catch (IOException e) {
                    // The retry runs synchronously on this same worker thread. The state is reset
                    // first so that the initializing guard in init does not reject it.
                    retryCount++;
                    state = InitState.not_initialized;
                    init(ChocolateInternal.this.application, ChocolateInternal.this.context, appID, ChocolateInternal.this.initCallback);
                } catch (Exception e) {
                    ElmeliaLogger.e("ChocolateInternal", "Chocolate.init() failed", e);
                    state = InitState.failed;

                    LVDOAdUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ChocolateInternal.this.initCallback != null)
                                ChocolateInternal.this.initCallback.onError("init failed. please try again.");
                        }
                    });
                }
            }
        };
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    private void fetchInitConfig(Context context, String appID) throws IOException, JSONException, Exception {
        // The base URL can be overridden with the elmelia.adserver system property. The appID and
        // a fixed version segment complete the path.
        String getConfigUrl = System.getProperty("elmelia.adserver", "https://ssp2.elmelia.com") + "/adserver/ssp/getinitconfig/" + appID + "/2.8.0";
        CachedHttpMessage msg = new CachedHttpMessage(context, appID, getConfigUrl);
        String result = msg.getString();

        // The check runs after the download, so a slow response still ends in failed and its
        // config is discarded. onError here runs on the worker thread.
        if ((System.currentTimeMillis() - this.initStartTime) > 7000) {
            ElmeliaLogger.e("ChocolateInternal", "Chocolate.init() timed out: " + (System.currentTimeMillis() - this.initStartTime));
            state = InitState.failed;
            if (this.initCallback != null)
                initCallback.onError("init failed. please try again.");
            return;
        }

        List<JSONObject> respList = parseConfigList(result);

        // Filled apart and put in place only after a full parse, so a failed attempt keeps the
        // previous partners.
        Map<String, List<Partner>> parsed = new HashMap<String, List<Partner>>(60);

        for (int i=0; i<respList.size(); i++) {
            JSONObject obj = respList.get(i);
            // Entries whose partner_name matches the CHOCOLATE constant are skipped, so no
            // mediator is built for them.
            if (obj.getString("partner_name").equals(LVDOConstants.PARTNER.CHOCOLATE.toString()))
                continue;

            Partner partner = PartnerFactory.parsePartner(obj);
            // The type is the ad_format text before the first '|'. For example, "interstitial|x"
            // gives "interstitial". hasPartnerType later compares against these values.
            partner.setType(extractAdFormat(obj.getString("ad_format")));

            // Several entries for one partner name share one list, in config order. initMediators
            // builds the mediator from the first of them.
            if (parsed.containsKey(partner.getPartnerName()))
                parsed.get(partner.getPartnerName()).add(partner);
            else {
                List<Partner> partners = new ArrayList<Partner>(3);
                partners.add(partner);
                parsed.put(partner.getPartnerName(), partners);
            }
        }
        partnersByName = parsed;
        // Reset only here, so a successful parse clears the count left by earlier IOException
        // retries.
        retryCount = 0;
        initMediators(context);
    }

    @VisibleForTesting
    static List<JSONObject> parseConfigList(String result) throws Exception {
        JSONObject obj = new JSONObject(result);
        List<JSONObject> respList = new ArrayList<JSONObject>(60);

        //  Parse
        int index = 0;
        while (obj.has(""+index)) {
            respList.add(obj.getJSONObject(""+index));
            index++;
        }
        return respList;
    }

    private String extractAdFormat(String adFormat) {
        // A format with no '|' makes indexOf return -1, so substring throws and init fails through
        // its generic catch.
        return adFormat.substring(0, adFormat.indexOf('|'));
    }

    private void initMediators(final Context context) {
        // An empty partner map still counts as initialized and is reported as success. It
        // returns before the timestamp, receiver and preloads below.
        if (partnersByName.size() == 0) {
            ElmeliaLogger.w("ChocolateInternal", "No partners to initialize, but that's ok.");
            state = InitState.initialized;
            reportSuccess();
            return;
        }

        Iterator<String> iter = partnersByName.keySet().iterator();
        while (iter.hasNext()) {
            String partnerName = iter.next();
            List<Partner> partners = partnersByName.get(partnerName);
            // The mediator is chosen from the first entry of each name. A null mediator leaves
            // that name uninitialized. An exception from one mediator is logged without stopping
            // the others.
            Mediator mediator = MediatorFactory.createMediator(partners.get(0), context);
            if (mediator != null) try {
                mediator.init(context, partners);
            } catch (Exception e) {
                ElmeliaLogger.e("ChocolateInternal", "mediator.init failed: " + MediatorUtil.getMediatorName(mediator), e);
            }
        }

        // The timestamp and the initialized state are set before the success callback is posted,
        // so an onSuccess handler already sees isInitialized() as true.
        markInitTimestamp(context);
        state = InitState.initialized;

        reportSuccess();

        if (!receiverRegistered) {
            // Set before the registration attempt, so a failed registration is not tried again.
            receiverRegistered = true;
            //  Register a receiver for screen-on broadcasts
            try{
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                context.getApplicationContext().registerReceiver(new ScreenOnReceiver(), intentFilter);
            } catch (Throwable t) {
                ElmeliaLogger.e("ChocolateInternal", "failed to register receiver: ", t);
            }
        }

        // When both types are present, the interstitial prefetch is started from the rewarded
        // prefetch's onFinished callback instead of alongside it.
        if (hasPartnerType(partnersByName, "rewardvideo") && hasPartnerType(partnersByName, "interstitial")) {
            LVDORewardedAd.prefetch(context, LVDOAdUtil.getPrefetchPlacement(context), new LVDOAdRequest(context), new RewardedPrefetchCallback(){
                @Override
                void onFinished() {
                    LVDOInterstitialAd.prefetch(context, LVDOAdUtil.getPrefetchPlacement(context), new LVDOAdRequest(context));
                }
            });
        } else if (hasPartnerType(partnersByName, "rewardvideo")) {
            LVDORewardedAd.prefetch(context, LVDOAdUtil.getPrefetchPlacement(context), new LVDOAdRequest(context), new RewardedPrefetchCallback());
        } else if (hasPartnerType(partnersByName, "interstitial")) {
            LVDOInterstitialAd.prefetch(context, LVDOAdUtil.getPrefetchPlacement(context), new LVDOAdRequest(context));
        }
    }

    /** Tells the stored callback on the UI thread, as the failure path does. */
    private void reportSuccess() {
        // initCallback is read when the runnable runs, not when it is posted.
        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (initCallback != null)
                    initCallback.onSuccess();
            }
        });
    }

    private void markInitTimestamp(Context context) {
        try {
            // apply() writes asynchronously. A failure is only logged, so init still reports
            // success.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("com.elmelia.ads.lw.INIT_TIMESTAMP", System.currentTimeMillis()).apply();
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "markSuccessTimestamp() failed", e);
        }
    }

    public Map<String, List<Partner>> getPartners() {
        return partnersByName;
    }

    public boolean isInitialized() {
        return state == InitState.initialized;
    }

    public boolean isInitializing() {
        return state == InitState.initializing;
    }

    /**
     * All properties live as one JSON object string under a single preference key, and each call
     * reads, edits and rewrites the whole string. A null or empty key does nothing. Any parse or
     * storage error is logged and swallowed.
     */
    public static void setCustomSegmentProperty(Context context, String key, String value) {
        try {
            if (key == null || key.isEmpty())
                return;

            String segProps = PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", null);
            JSONObject props;
            if (segProps != null)
                props = new JSONObject(segProps);
            else
                props = new JSONObject();

            // In Android's org.json, put with a null value removes the key, so both branches drop
            // a key whose value is set to null.
            if (props.has(key) && value == null)
                props.remove(key);
            else
                props.put(key, value);

            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", props.toString()).apply();
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "setCustomSegmentProperty() failed", e);
        }
    }

    public static void deleteCustomSegmentProperty(Context context, String key) {
        try {
            if (key == null || key.isEmpty())
                return;

            String segProps = PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", null);
            JSONObject props;
            if (segProps != null)
                props = new JSONObject(segProps);
            else
                props = new JSONObject();

            if (props.has(key))
                props.remove(key);

            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", props.toString()).apply();
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "deleteCustomSegmentProperty() failed", e);
        }
    }

    public static void deleteAllCustomSegmentProperties(Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS").apply();
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "deleteAllCustomSegmentProperties() failed", e);
        }
    }

    /**
     * optString returns null for a missing key and the text form of a non-string value. The method
     * also returns null when nothing is stored or the JSON cannot be read.
     */
    public static String getCustomSegmentProperty(Context context, String key) {
        try {
            String segProps = PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", null);
            if (segProps == null)
                return null;

            JSONObject props = new JSONObject(segProps);
            return props.optString(key, null);
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "getCustomSegmentProperty() failed", e);
        }
        return null;
    }

    /**
     * Parses a new object from storage on each call. Returns null when nothing is stored or
     * parsing fails.
     */
    public static JSONObject getAllCustomSegmentProperties(Context context) {
        try {
            String segProps = PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.CUSTOM_SEGMENT_PROPS", null);
            if (segProps == null)
                return null;
            return new JSONObject(segProps);
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "getAllCustomSegmentProperties() failed", e);
        }
        return null;
    }

    /**
     * A/B test JSON is kept per placement, under a key ending in the placement ID.
     */
    static JSONObject getAbTest(Context context, String placementID) {
        try {
            String abTestJSON = PreferenceManager.getDefaultSharedPreferences(context).getString("com.elmelia.ads.lw.AB_TEST_" + placementID, null);
            if (abTestJSON == null)
                return null;

            return new JSONObject(abTestJSON);
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "getABTest() failed", e);
        }
        return null;
    }

    static void setAbTest(Context context, String placementID, JSONObject abTest) {
        if (abTest == null)
            return;

        try {
            // An object whose action is "clear" removes the stored test. Any other object replaces
            // it whole.
            if (abTest.optString("action", "").equals("clear")) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("com.elmelia.ads.lw.AB_TEST_" + placementID).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.elmelia.ads.lw.AB_TEST_" + placementID, abTest.toString()).apply();
            }
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "setABTest() failed", e);
        }
    }

    /**
     * 30 minutes is 1,800,000 ms. LAST_SESSION changes only when a session is counted, so calls
     * within half an hour of the last counted session are ignored however often they come. On
     * first use the stored time is 0, so the count goes from 0 to 1.
     */
    static void incrementSession(Context context) {
        try {
            long lastSessionTS = PreferenceManager.getDefaultSharedPreferences(context).getLong("com.elmelia.ads.lw.LAST_SESSION", 0);
            long sessionDiff = System.currentTimeMillis() - lastSessionTS;

            if (sessionDiff > 1000 * 60 * 30) {//  Count a new session when the last one started over half an hour ago
                int sessionCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("com.elmelia.ads.lw.SESSION_COUNT", 0);
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("com.elmelia.ads.lw.SESSION_COUNT", sessionCount + 1).putLong("com.elmelia.ads.lw.LAST_SESSION", System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "incrementSession() failed", e);
        }
    }

    static int getSessionCount(Context context) {
        try {
            // The default here is 1, while incrementSession starts from 0. Before any session is
            // recorded this reports 1, and after the first increment it also reports 1.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("com.elmelia.ads.lw.SESSION_COUNT", 1);
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateInternal", "incrementSession() failed", e);
        }
        return 1;
    }

    /**
     * Returns null when the ad may be shown, otherwise the blocking reason. The checks run in
     * order: disabled, then cap, then pace.
     */
    static LVDOConstants.AuctionState checkAdBlock(Context context, String placementID, AdConfig.CapInterval capIntervalUnit, int cap, int pace, boolean enabled) {
        if (!enabled)
            return LVDOConstants.AuctionState.BLKED_AD_CONTROL;

        try {
            if (capIntervalUnit != null && cap > 0) {
                // Any unit other than hour counts as a day.
                long interval = (capIntervalUnit == AdConfig.CapInterval.hour ? hourMillis : dayMillis);

                long intervalStart = PreferenceManager.getDefaultSharedPreferences(context).getLong(placementID + "_chocolate_start_ts", 0);
                // The cap applies only inside a live window. Example: a cap of 3 per hour with 3
                // impressions in a window started 40 minutes ago is blocked. At 61 minutes it is
                // allowed, and recordImpression starts a new window.
                if (intervalStart > 0 && (System.currentTimeMillis() - intervalStart) < interval) {
                    int imp = PreferenceManager.getDefaultSharedPreferences(context).getInt(placementID + "_chocolate_impr_count", 0);
                    if (imp >= cap) {
                        return LVDOConstants.AuctionState.BLKED_CAP;
                    }
                }
            }

            // pace is in minutes, so a pace of 5 blocks for 300,000 ms after the last recorded
            // impression. With no recorded impression lastTs is 0, and pacing does not block.
            if (pace > 0) {
                long lastTs = PreferenceManager.getDefaultSharedPreferences(context).getLong(placementID + "_last_chocolate_ts", 0);
                getImpressionCount(context, placementID);
                if ((System.currentTimeMillis() - lastTs) < (pace * 1000 * 60L)) {
                    return LVDOConstants.AuctionState.BLKED_PACING;
                }
            }

        } catch (Throwable e) {
            // Any error is logged and the method falls through to null, which allows the ad.
            ElmeliaLogger.e("ChocolateInternal", "shouldSkipAd() failed", e);
        }
        return null;
    }

    static int getImpressionCount(Context context, String zoneID) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(zoneID + "_chocolate_impr_count", 0);
    }

    /**
     * Writes the counters that checkAdBlock reads. Example with a cap of 3 per day: a window
     * started 25 hours ago restarts now with count 1. A window started 2 hours ago with count 2
     * goes to count 3.
     */
    static void recordImpression(Context context, String placementID, AdConfig.CapInterval capIntervalUnit, int cap) {
        try {
            long ts = System.currentTimeMillis();
            if (capIntervalUnit != null && cap > 0) {
                long interval = (capIntervalUnit == AdConfig.CapInterval.hour ? hourMillis : dayMillis);

                long intervalStart = PreferenceManager.getDefaultSharedPreferences(context).getLong(placementID  + "_chocolate_start_ts", 0);
                if (intervalStart > 0) {
                    if ((ts - intervalStart) < interval) {
                        int imp = PreferenceManager.getDefaultSharedPreferences(context).getInt(placementID  + "_chocolate_impr_count", 0);
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(placementID  + "_chocolate_impr_count", imp + 1).apply();
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(placementID  + "_chocolate_start_ts", ts).putInt(placementID  + "_chocolate_impr_count", 1).apply();
                    }
                } else {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(placementID  + "_chocolate_start_ts", ts).putInt(placementID  + "_chocolate_impr_count", 1).apply();
                }
            }

            // Recorded even when there is no cap, because pacing in checkAdBlock reads this
            // timestamp.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(placementID  + "_last_chocolate_ts", ts).apply();
        } catch (Throwable e) {
            ElmeliaLogger.e("ChocolateInternal", "recordImpression() failed", e);
        }
    }

    /**
     * True if any partner's type equals partnerType. A partner whose type is null throws inside
     * the try, which ends the search with false even if a later partner would match.
     */
    private static boolean hasPartnerType(Map<String, List<Partner>> partnersByName, String partnerType) {
        try {
            Iterator<String> iter = partnersByName.keySet().iterator();
            while (iter.hasNext()) {
                String partnerName = iter.next();
                List<Partner> partners = partnersByName.get(partnerName);
                for (Partner partner : partners) {
                    if (partner.getType().equals(partnerType))
                        return true;
                }
            }
        } catch (Throwable e) {}
        return false;
    }
}
