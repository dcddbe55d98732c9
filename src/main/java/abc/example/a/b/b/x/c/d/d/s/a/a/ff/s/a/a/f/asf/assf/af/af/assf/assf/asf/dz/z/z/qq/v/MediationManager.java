/*
 * Runs one ad auction from start to end. A load method records the request and a size key, and
 * startMediation sends the request parameters to the config endpoint. A successful config reaches
 * processAuctionResponse, which filters partners, applies the server's ad-control check,
 * configures one mediator per partner name, starts a timeout timer and calls loadAd on each
 * mediator on the UI thread. The callbacks onMediatorFilled, onMediatorNoFill and onViewReceived
 * record each mediator's status under the manager's lock. The auction closes in
 * performActionWhenDone, either when every status is set or when the timer fires, and
 * auctionFinished makes that close happen once.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationStateManager;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Base for one ad load. It fetches the server config, builds one mediator per usable partner,
 * requests them all in parallel, and closes the auction when every mediator has responded or the
 * timer fires. Subclasses supply the release, show and attach steps.
 */
public abstract class MediationManager implements JobQueue {
    /**
     * Keys the per-partner in-progress flag, the checkAdBlock call and the final tracking; it
     * defaults to interstitial and this class never reassigns it.
     */
    String adType = "interstitial";
    LVDOAdSize adSize;
    String adUnitId;
    /**
     * Set only inside performActionWhenDone and read under the manager's lock; once true, later
     * fills and no-fills are tracked as after-auction events and no longer count toward the
     * result.
     */
    boolean auctionFinished;
    /**
     * Width-by-height text sent as the size in the config request; every load method sets it
     * before calling startMediation.
     */
    private String sizeKey;
    MediaController mediaController;
    String adTag;
    Context context;
    /**
     * Rebuilt by each processAuctionResponse and holding only mediators that passed every check
     * and were asked to load, so skipped or concurrent-rejected partners are never waited for in
     * allPartnersResponded.
     */
    List<Mediator> mediators;

    /**
     * Stays null until performActionWhenDone picks a mediator; onViewReceived closes the auction
     * only while it is still null.
     */
    public Mediator winner;
    /**
     * Copied from the config in processAuctionResponse; the cap check itself reads the config's
     * values directly.
     */
    int capLimit;

    public LVDOAdRequest adRequest;
    /**
     * Must be set before the config arrives, because processAuctionResponse copies it into each
     * mediator and uses it to choose the timeout.
     */
    private boolean prefetch;
    /**
     * Taken just before the timer is scheduled; the elapsed times on fills, no-fills and silent
     * mediators are all measured from it.
     */
    long startTime;
    private TimeoutTask timeoutTask;
    private Timer timer;

    public boolean fillEnabled;
    private String excludedPartner;
    public boolean forceRefresh;
    AdConfig.CapInterval capInterval;

    /**
     * The lookup is handed to a background runner, so construction returns without waiting for it.
     */
    MediationManager(Context context) {
        this.context = context;
        fetchAdvertisingId(context);
    }

    /**
     * getAdvertisingIdInfo blocks and throws when called on the main thread, so the lookup is
     * wrapped in a Runnable and handed to LVDOAdUtil.runInBackground instead of running in the constructor.
     */
    private void fetchAdvertisingId(final Context context) {

        Runnable adIdThread = new Runnable() {
            @Override
            public void run() {
                // The ID is looked up only while the shared static field is empty, so once one
                // manager stores it, later managers reuse it; the limit-tracking flag below is
                // read again on every construction.
                if (TextUtils.isEmpty(LVDOConstants.advertisingId)) {
                    try {
                        LVDOConstants.advertisingId = LVDOAdUtil.getAdvertisingId(context.getApplicationContext());
                        ElmeliaLogger.d("MediationManager", "ADIDENTIFIER : " + LVDOConstants.advertisingId);
                    } catch (Throwable error) {
                        ElmeliaLogger.e("MediationManager", "Error getting Google Play Services AD ID : " + error);
                    }
                }

                try {
                    LVDOConstants.limitAdTracking = AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
                    ElmeliaLogger.d("MediationManager", "AdvertisingIdClient.getAdvertisingIdInfo. IS_DEVICE_DO_NOT_TRACK: " + LVDOConstants.limitAdTracking);
                } catch (Throwable error) {
                    ElmeliaLogger.e("MediationManager", "AdvertisingIdClient.getAdvertisingIdInfo failed: " + error);
                }
            }
        };

        LVDOAdUtil.runInBackground(adIdThread);
    }

    protected abstract void destroy();

    protected abstract void showAd(Mediator winnerMediator);

    protected abstract void attachPartner(Partner partner, Mediator mediator);

    /**
     * The base version only clears the named mediator's in-progress flag for this adType, so a
     * later auction can request that partner again. Every failure path in this class passes null,
     * and with null this version does nothing.
     */
    protected void releaseMediator(LVDOConstants.LVDOErrorCode errorCode, Mediator winnerMediator) {
        if (winnerMediator != null) {
            MediationStateManager.setAdRequestInProgress(MediatorUtil.getName(winnerMediator), adType, false);
        }
    }

    private void initRequest(Context context, String adUnitId, LVDOAdSize adSize, LVDOAdRequest adRequest) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;

        // A null request is replaced with a fresh one, so later steps such as setCoppaConfig can
        // use adRequest without a null check.
        if (adRequest != null) {
            this.adRequest = adRequest;
        } else {
            this.adRequest = new LVDOAdRequest(context);
        }
    }

    void loadWithSize(Context activityContext, LVDOAdRequest adRequest, LVDOAdSize adSize, String adUnitId) {
        initRequest(activityContext, adUnitId, adSize, adRequest);
        // adSize must be non-null here, because its toString output becomes the size key
        // unchanged.
        this.sizeKey = this.adSize.toString();
        startMediation();
    }

    void loadInterstitial(Context activityContext, LVDOAdRequest adRequest, String adUnitId) {
        initRequest(activityContext, adUnitId, LVDOAdSize.INTERSTITIAL, adRequest);
        // Interstitials ignore any requested size: tablets send 768x1024 and other devices send
        // 320x480.
        final boolean tablet = LVDOAdUtil.isTablet(context);
        ElmeliaLogger.d("MediationManager", "Tablet Loading : " + tablet);
        if(tablet) {
            this.sizeKey = "768x1024";
        } else {
            this.sizeKey = "320x480";
        }

        startMediation();
    }

    void loadBanner(Context activityContext, LVDOAdRequest adRequest, String adUnitId, LVDOAdSize adSize, String bannerType, MediaController mediaController) {
        initRequest(activityContext, adUnitId, adSize, adRequest);
        this.sizeKey = this.adSize.toString();
        this.adTag = bannerType;
        this.mediaController = mediaController;
        // Only the two full-screen keys, matched in any case, are replaced by the device's form. A
        // tablet asking for 320x480 sends 768x1024, and a phone asking for 768x1024 sends 320x480.
        // Every other banner size is sent as adSize.toString() gives it.
        if(this.sizeKey.equalsIgnoreCase("320x480") ||
                this.sizeKey.equalsIgnoreCase("768x1024")) {
            final boolean tablet = LVDOAdUtil.isTablet(context);
            ElmeliaLogger.d("MediationManager", "Tablet Loading : " + tablet);
            if(tablet) {
                this.sizeKey = "768x1024";
            } else {
                this.sizeKey = "320x480";
            }
        }
        startMediation();
    }

    void loadRewardedVideo(Context activityContext, LVDOAdRequest adRequest, String adUnitId) {
        initRequest(activityContext, adUnitId, LVDOAdSize.REWARDED, adRequest);
        final boolean tablet = LVDOAdUtil.isTablet(context);
        ElmeliaLogger.d("MediationManager", "Tablet Loading : " + tablet);
        if(tablet) {
            this.sizeKey = "768x1024";
        } else {
            this.sizeKey = "320x480";
        }
        startMediation();
    }



    private void startMediation() {

        // This runs before buildRequestParams reads getSessionCount; the two calls must stay in
        // this order for the count that is sent to include any change made here.
        ChocolateInternal.incrementSession(this.context);
        // The job receives this manager as its JobQueue, and onEvent below is where this class
        // handles the config result.
        new GetConfigNetworkJob(this, getConfigUrl(), buildRequestParams()).execute();
    }

    @VisibleForTesting
    String getConfigUrl() {
        // Setting the system property elmelia.adserver replaces the base host; the getconfig path
        // is always appended to it.
        return System.getProperty("elmelia.adserver", "https://config.adserver.example") + "/adserver/ssp/getconfig";
    }

    private AdRequestParams buildRequestParams() {
        AdRequestParams adRequestParams = new AdRequestParams(this.adUnitId, this.adType, this.sizeKey, "2.8.0");
        // Age goes through LVDOAdUtil.toInt. Gender becomes m or f, and any other gender value
        // leaves gender unset.
        if (adRequest != null && adRequest.getAge() != null) {
            int age = LVDOAdUtil.toInt(adRequest.getAge());
            adRequestParams.setAge(age);
        }

        if (adRequest != null && adRequest.getGender() != null) {
            if (adRequest.getGender() == LVDOAdRequest.LVDOGender.MALE) {
                adRequestParams.setGender("m");
            } else if (adRequest.getGender() == LVDOAdRequest.LVDOGender.FEMALE) {
                adRequestParams.setGender("f");
            }
        }

        adRequestParams.setDeviceInfo(LVDOAdUtil.getDeviceType(context));
        adRequestParams.setAdvertisingId(LVDOConstants.advertisingId).setAppInfo(LVDOAdUtil.getAppInfo(context));

        JSONObject customSegmentProperties = Chocolate.getAllCustomSegmentProperties(context);
        // Custom segment properties are sent only when at least one exists, and the A/B test only
        // when one is returned for this ad unit.
        if (customSegmentProperties != null && customSegmentProperties.length() > 0) {
            adRequestParams.setCustomSegmentProperties(customSegmentProperties);
        }

        JSONObject abTest = ChocolateInternal.getAbTest(context, adUnitId);
        if (abTest != null) {
            adRequestParams.setAbTest(abTest);
        }

        adRequestParams.setSessionCount(ChocolateInternal.getSessionCount(context));
        adRequestParams.setTotalInAppPurchases(Chocolate.getTotalInAppPurchases(context));

        return adRequestParams;
    }

    @Override
    public void onEvent(RequestResult result) {
        // Only results that report exactly 777 attempts are handled; any other result is dropped
        // with no release and no callback.
        if (result.getAttempts() == 777) {
            handleResponse(result);
        }
    }

    private void handleResponse(RequestResult result) {
        // A success without an AdConfig counts as a network error, while a failed request passes
        // its own error code on; both paths reach releaseMediator with no mediator.
        if (result.getResultCode() == RequestResult.RESULT_SUCCESS) {
            AdConfig adConfig = (AdConfig) result.getData();
            if (adConfig != null) {
                processAuctionResponse(adConfig);
            } else {
                releaseMediator(LVDOConstants.LVDOErrorCode.NETWORK_ERROR, null);
            }
        } else {
            releaseMediator(result.getErrorCode(), null);
        }
    }

    void processAuctionResponse(AdConfig adConfig) {
        // The steps run in a fixed order: remove the excluded partner, filter by the request's
        // partner list, then run the ad-control check. A request with no usable partner therefore
        // returns no fill without tracking a control event.
        List<Partner> partners = filterExcludedPartners(adConfig);
        mediators = new ArrayList<>(16);

        // fillEnabled is taken from the config even when a later step ends in no fill.
        fillEnabled = adConfig.isFillEnabled();
        List<Partner> selectedPartners = filterPartners(partners);

        if (selectedPartners.size() == 0) { // no partners applicable to this ad request, return no fill
            ElmeliaLogger.w("MediationManager", "warning: no partners; returning no fill");
            releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
            return;
        }

        capLimit = adConfig.getCapLimit();
        capInterval = adConfig.getCapInterval();
        // A non-null state is treated as a reached ad-control limit: no fill is released, and the
        // state's code is tracked with the request, auction and session IDs.
        LVDOConstants.AuctionState adControlCheck =
                ChocolateInternal.checkAdBlock(context, adType, adConfig.getCapInterval(),
                        adConfig.getCapLimit(), adConfig.getPace(), adConfig.isAdEnabled());

        if (adControlCheck != null) { // if ad control limit hit, return no fill
            ElmeliaLogger.w("MediationManager", "warning: reached ad control limits set by server; returning no fill: " + adControlCheck);
            releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
            TrackingHelper.trackImmediate(context, adConfig.getRequestId(), adControlCheck.getCode(), null, null, null, null, adConfig.getAuctionId(), adConfig.getSessionId());

            return;
        }

        // Keyed by partner name so that several config entries for one network share one mediator.
        // The first entry creates it, and later entries are added with addPartner. Example:
        // entries A, B, A give two mediators, and the second A joins the first A's mediator.
        Map<String, Mediator> mediatorHashMap = new HashMap<>(16);
        for (int i = 0; i < selectedPartners.size(); i++) {
            Partner partner = selectedPartners.get(i);
            if (mediatorHashMap.containsKey(partner.getPartnerName())) {
                Mediator existingMediator = mediatorHashMap.get(partner.getPartnerName());
                // the map also keeps null entries for partners without an adapter
                if (existingMediator != null) {
                    existingMediator.addPartner(partner);
                }
            } else {
                Mediator currentMediator = MediatorFactory.createMediator(partner, context);
                // The result is stored even when it is null, so a name without an adapter is tried
                // only once per auction.
                mediatorHashMap.put(partner.getPartnerName(), currentMediator);
                if (currentMediator == null) {
                    ElmeliaLogger.w("MediationManager", "Skipping mediation on partner: " + (partner != null ?
                            partner.getPartnerName() : "Null") + " adapter does not exist.");

                } else if (Build.VERSION.SDK_INT < currentMediator.minSDKIntVersion()) {
                    ElmeliaLogger.e("MediationManager", "Skipping mediation on partner: " + MediatorUtil.getName(currentMediator) + " min sdk not met: " + currentMediator.minSDKIntVersion() + " device: " + Build.VERSION.SDK_INT);
                } else if (GdprUtil.isGdprApplicable(context) && !currentMediator.isGDPRReady()) {
                    ElmeliaLogger.e("MediationManager", "Skipping mediation on partner: " + MediatorUtil.getName(currentMediator) + " is not GDPR compliant. ");
                } else {

                    // Only mediators that pass the adapter, minimum-SDK and GDPR checks reach this
                    // point. They receive the request, config IDs, tracking data and view options
                    // before the concurrency check, so a rejected mediator already carries its IDs
                    // when it is tracked.
                    partner.setType(adType);

                    currentMediator.setPrefetch(prefetch);
                    currentMediator.setAdSize(adSize);
                    currentMediator.setAdUnitId(adUnitId);
                    currentMediator.setRequestId(adConfig.getRequestId());
                    currentMediator.setAuctionId(adConfig.getAuctionId());
                    currentMediator.setAdRequest(adRequest);
                    currentMediator.setSessionId(adConfig.getSessionId());
                    currentMediator.setTrackingUrl(adConfig.getPartnerConfig());
                    currentMediator.setImpressionOrClickTrackingUrl(adConfig.getImpressionOrClickTrackingUrl());
                    currentMediator.setPartnerExtras(adConfig.getPartnerExtras());
                    currentMediator.setAdTag(adTag);
                    currentMediator.setForceRefresh(forceRefresh);
                    currentMediator.setMediaController(mediaController);

                    // A partner that is already loading this adType is skipped unless it allows
                    // concurrent requests. Only a partner not yet in progress gets its flag set
                    // here, and releaseMediator clears the flag for the winner.
                    if (MediationStateManager.isAdRequestInProgress(MediatorUtil.getName(currentMediator), adType)) {
                        if (!currentMediator.isConcurrentRequestAllowed(adType)) {
                            ElmeliaLogger.e("MediationManager", "Concurrent request of this type not allowed by this mediator: " + MediatorUtil.getName(currentMediator) + " " + adType);
                            currentMediator.setStatus(LVDOConstants.AuctionState.CONCURRENT_REJECT);
                            LVDOAdUtil.track(currentMediator);
                            // continue skips attachPartner and the add, so a rejected mediator
                            // never enters mediators and is not waited for.
                            continue;
                        }
                    } else {
                        MediationStateManager.setAdRequestInProgress(MediatorUtil.getName(currentMediator), adType, true);
                    }

                    attachPartner(partner, currentMediator);
                    mediators.add(currentMediator);
                }
            }
        }

        // Reached when every partner was skipped or rejected above; no timer has been started yet,
        // so nothing needs cancelling.
        if (mediators.isEmpty()) { // this happens if no mediation partner created above is supported
            ElmeliaLogger.w("medlogs", "There are no mediation partners; no auction");
            releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
            return;
        }

        // Yield optimisation and the COPPA setting on adRequest both finish before the load task
        // is posted to the UI thread.
        MediatorUtil.optimizeYield(mediators);
        setCoppaConfig(adConfig);
        ElmeliaLogger.d("testlogs", "Time Taken For Yield Optimization And Initialization Of Parallel Request for mediators");
        ElmeliaLogger.d("MediationManager", "START TIMER");
        startTime = System.currentTimeMillis();
        timer = new Timer();
        timeoutTask = new TimeoutTask();
        // A prefetch load waits 35 seconds for responses and any other load waits 6 seconds. After
        // that, the timeout closes the auction with whatever has arrived.
        long timeout = prefetch ? 35000L : 6000L;
        timer.schedule(timeoutTask, timeout);


        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElmeliaLogger.d("MediationManager", "About to request to list of mediators size: " + mediators.size());
                for (int i = 0; i < mediators.size(); i++) {
                    // Each loadAd call is guarded separately, so one mediator throwing does not
                    // stop the others from being asked. If that mediator never reports back, its
                    // null status keeps the auction open until the timer fires.
                    try {
                        Mediator mediator = mediators.get(i);
                        ElmeliaLogger.d("MediationManager", "Requesting to.." + mediator);
                        mediator.loadAd();
                    } catch (Exception e) {
                        ElmeliaLogger.e("MediationManager", "mediator.fetchAd() ", e);
                    }
                }
            }
        });
    }

    private void setCoppaConfig(AdConfig adConfig) {

        String adconfiglevelCoppa = adConfig.getCoppa();
        ElmeliaLogger.d("MediationManager", "Coppa is..."+adconfiglevelCoppa);
        // A COPPA value already on the request takes precedence. Otherwise an empty server value,
        // or false in any case, disables COPPA, and any other text, such as true, enables it.
        if(TextUtils.isEmpty(adRequest.getCOPPAConfig())) {
            if (TextUtils.isEmpty(adconfiglevelCoppa) || adconfiglevelCoppa.equalsIgnoreCase("False")) {
                adRequest.setCOPPAConfig(LVDOAdRequest.COPPA.DISABLE);
            } else {
                adRequest.setCOPPAConfig(LVDOAdRequest.COPPA.ENABLE);
            }
        }
    }

    @VisibleForTesting
    List<Partner> filterPartners(List<Partner> partners) {
        // A missing or empty partner list on the request, or one that contains ALL, keeps every
        // config partner.
        if (this.adRequest == null || this.adRequest.getPartnerNames() == null || this.adRequest.getPartnerNames().size() <= 0) {
            return partners;
        }

        Set<String> partnersToLoad = new HashSet<>();

        for (int i = 0; i < this.adRequest.getPartnerNames().size(); i++) {
            LVDOConstants.PARTNER adserverPartner = this.adRequest.getPartnerNames().get(i);

            if (adserverPartner.toString().equals(LVDOConstants.PARTNER.ALL.toString())) {
                return partners;
            }

            partnersToLoad.add(adserverPartner.toString());
        }

        // Walks backwards so that removing index i leaves the indices still to be visited
        // unchanged. Names must match the requested partners' toString exactly, and removal
        // happens in the list passed in. Example: a request for [X] against config partners [X, Y,
        // X] leaves [X, X].
        for (int i = partners.size() - 1; partnersToLoad != null && i >= 0; i--) {
            Partner partner = partners.get(i);
            if (!partnersToLoad.contains(partner.getPartnerName())) {
                partners.remove(i);
            }
        }

        return partners;
    }

    void onViewReceived(Mediator mediator, View view) {
        // A null view is not saved, but the response still counts, because closing depends only on
        // each mediator's status.
        if (view != null) {
            mediator.saveView(view);
        }
        ElmeliaLogger.d("MediationManager", "Response Received for " + MediatorUtil.getName(mediator) + " status: " + MediatorUtil.getStatus(mediator));
        synchronized (this) {
            // Only the call that finds every status set closes the auction; earlier calls just
            // wait, and calls after the close do nothing here.
            if (winner == null && !auctionFinished) {
                if (allPartnersResponded()) {
                    // The timer is cancelled first so the timeout does not run the close step
                    // again, and its thread ends. auctionFinished covers the case where it has
                    // already fired.
                    timeoutTask.cancel();
                    timer.cancel();
                    performActionWhenDone();
                } else {
                    ElmeliaLogger.d("MediationManager", "Waiting for all partners to respond...");
                }
            }
        }
    }

    /**
     * A mediator whose getStatus() is still null has not responded yet. For an empty list this returns
     * true.
     */
    private boolean allPartnersResponded() {
        for (int i = 0; i < mediators.size(); i++) {
            Mediator mediator = mediators.get(i);
            if (mediator.getStatus() == null) {
                return false;
            }
        }
        return true;
    }

    private void performActionWhenDone() {
        ElmeliaLogger.d("MediationManager", "performActionWhenDone : has fill: " + (winner != null) + " isTimedOut..." + !allPartnersResponded() + " mediators: " + (mediators != null ? mediators.size() : 0));

        // Both the last response and the timer can reach this method under the lock. The flag
        // makes the second caller return, so a winner is chosen and final tracking is sent only
        // once.
        if(this.auctionFinished) {
           return;

        }
        this.auctionFinished = true;
        // pickWinner chooses among all mediators, including ones still silent when the timer
        // fired; a null pick or an empty list releases no fill.
        if (winner == null) {
            if (!mediators.isEmpty()) {
                winner = MediatorUtil.pickWinner(mediators);
                if (winner != null) {
                    fireWinner(winner);
                } else {
                    releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
                }
            } else {
                releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
            }
        }

        ElmeliaLogger.d("MediationManager", "PerformActionOnAuctionDone FIRING FINAL TRACKING FOR : " + "ALL");

        // Mediators that never reported still have an elapsed time of 0, so they are given the
        // time up to the close; mediators that did report keep their own time.
        for (int i = 0; mediators!= null && i < mediators.size(); i++) {
            if (mediators.get(i).getElapsed() == 0L) {
                mediators.get(i).setElapsed(System.currentTimeMillis() - startTime);
            }
        }

        LVDOAdUtil.sendFinalTracking(mediators, prefetch, adType);
    }

    /**
     * WON is set and tracked on the calling thread, still under the lock, while showAd is posted
     * to the UI thread.
     */
    private void fireWinner(final Mediator winnerMediator) {
        if (winnerMediator != null) {
            ElmeliaLogger.d("MediationManager", "FIRING WIN FOR : " + winnerMediator);
            winnerMediator.setStatus(LVDOConstants.AuctionState.WON);
            LVDOAdUtil.track(winnerMediator);
        }

        LVDOAdUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (winnerMediator != null) {
                    showAd(winnerMediator);
                    ElmeliaLogger.d("MediationManager", "Winner is : " + winnerMediator);
                } else {
                    releaseMediator(LVDOConstants.LVDOErrorCode.NO_FILL, null);
                }

            }
        });
    }

    private List<Partner> filterExcludedPartners(AdConfig adConfig){
        // With no excluded name, the config list is returned untouched. Otherwise only the first
        // entry whose name is exactly equal is removed from the list that getPartners returned.
        if(this.excludedPartner == null || this.excludedPartner == ""){
            return adConfig.getPartners();
        }
        List<Partner> partners = adConfig.getPartners();

        for(int i=0; i<partners.size(); i++){
            if(partners.get(i).getPartnerName().equals(this.excludedPartner)){
                partners.remove(i);
                break;
            }
        }

        return partners;
    }

    void onMediatorFilled(Mediator mediator) {

        // filled and elapsed are set outside the lock, so they are updated even for a repeated or
        // late fill.
        mediator.setFilled(true);
        mediator.setElapsed(System.currentTimeMillis() - startTime);

        synchronized (this) {
            if(mediator.getStatus() != null){
                ElmeliaLogger.w("MediationManager", " FILL BUT MULTIPLE RESPONSE : " + mediator);
            }
            // Before the close, a fill is tracked only when the status is not already
            // AD_AVAILABLE, so a repeated fill is tracked once, and a fill overwrites an earlier
            // no-fill status. After the close, every fill is tracked as available-after-auction.
            if (!auctionFinished) {
                if (mediator.getStatus() == null || mediator.getStatus() != LVDOConstants.AuctionState.AD_AVAILABLE) {
                    ElmeliaLogger.d("MediationManager", " FIRING SI FOR : " + mediator);
                    mediator.setStatus(LVDOConstants.AuctionState.AD_AVAILABLE);
                    LVDOAdUtil.track(mediator);
                }
            } else {
                ElmeliaLogger.d("MediationManager", " FIRING SI_TO FOR : " + mediator);
                mediator.setStatus(LVDOConstants.AuctionState.AD_AVAILABLE_AFTER_AUCTION);
                LVDOAdUtil.track(mediator);
            }
        }
    }

    void onMediatorNoFill(Mediator mediator, LVDOConstants.LVDOErrorCode errorCode) {

        mediator.setFilled(false);
        mediator.setErrorCode(errorCode);
        mediator.setElapsed(System.currentTimeMillis() - startTime);

        synchronized (this) {
            if(mediator.getStatus() != null){
                ElmeliaLogger.w("MediationManager", " NO FILL BUT MULTIPLE RESPONSE : " + mediator);
            }
            if (!auctionFinished) {
                // Before the close, only the first response sets the status from the error code,
                // so a no-fill never overwrites a fill. After the close, only a mediator that was
                // silent or marked TIMEOUT is tracked as not-available-after-auction.
                if (mediator.getStatus() == null) {
                    ElmeliaLogger.d("MediationManager", "FIRING UI FOR : " + mediator);
                    mediator.setStatus(LVDOAdUtil.getStatusForError(errorCode));
                    LVDOAdUtil.track(mediator);
                }
            } else {
                if (mediator.getStatus() == null || mediator.getStatus() == LVDOConstants.AuctionState.TIMEOUT) {
                    ElmeliaLogger.d("MediationManager", " FIRING UI_TO FOR : " + mediator);
                    mediator.setStatus(LVDOConstants.AuctionState.AD_NOT_AVAILABLE_AFTER_AUCTION);
                    LVDOAdUtil.track(mediator);
                }
            }
        }
    }

    public void setExcludedPartner(String partner){
        // The CHOCOLATE partner cannot be excluded: passing its name keeps the earlier value,
        // while passing null clears the exclusion.
        if (partner != null && partner.equals(LVDOConstants.PARTNER.CHOCOLATE.toString())) return;
        excludedPartner = partner;
    }

    public void expireAd() {
        // Tracks the expire event only when an auction has produced a winner.
        if(winner != null) LVDOAdUtil.track(winner, LVDOConstants.AuctionState.AD_EXPIRE_EVENT.getCode());
    }

    public String getWinnerName(){
        return MediatorUtil.getName(winner);
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    boolean isPrefetch() { return prefetch; }

    /**
     * Fires once, after the timeout set in processAuctionResponse, under the manager's lock like
     * onViewReceived. If the auction has already finished, performActionWhenDone ignores it. The
     * timer's thread ends after it.
     */
    class TimeoutTask extends TimerTask {
        private TimeoutTask() {}

        @Override
        public void run() {
            ElmeliaLogger.d("MediationManager", "TIMEOUT OCCURRED");
            synchronized (MediationManager.this) {
                performActionWhenDone();
            }
            timer.cancel();
        }
    }

}
