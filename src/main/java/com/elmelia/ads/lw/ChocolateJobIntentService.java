/*
 * Runs queued background work that prefetches native ads from each configured partner.
 * onHandleWork needs a saved API key and a network connection, initializes ChocolateInternal if
 * needed and waits for it, then throttles itself with a timestamp kept in default
 * SharedPreferences. A boot event always goes ahead. Any other trigger goes ahead only when the
 * stored timestamp is more than 30 minutes old, and the first such trigger with no timestamp just
 * records the time. When work goes ahead, a mediator is created from the first Partner of each
 * partner's list and nativePrefetch is called on it with the whole list.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ChocolateInternal;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.MediatorFactory;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.MediatorUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.JobIntentService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChocolateJobIntentService extends JobIntentService {

    public static void startWork(Context context, Intent intent) {
        // JobIntentService requires the same job id, here 1000, for every enqueue of this class.
        enqueueWork(context, ChocolateJobIntentService.class, 1000, intent);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        // A missing key or network ends the run, but an exception here, including an interrupted
        // sleep, is only logged and the run goes on to the throttle checks.
        try {
            String apiKey = LVDOAdUtil.getApiKey(this);
            if (apiKey == null) {
                ElmeliaLogger.e("ChocolateJobIntentService", "Cannot do any work until API KEY has been saved via init");
                return;
            }
            if (!LVDOAdUtil.isNetworkAvailable(this)) {
                ElmeliaLogger.d("ChocolateJobIntentService", "network not available, cannot do work.");
                return;
            }
            // The flag is set from the init callbacks and read by this worker thread, so an
            // AtomicBoolean keeps the value visible across threads.
            final AtomicBoolean initFinished = new AtomicBoolean(false);
            if (!ChocolateInternal.getInstance().isInitialized()) {
                ChocolateInternal.getInstance().init(getApplication(), getApplicationContext(), LVDOAdUtil.getApiKey(this), new InitCallback() {
                    @Override
                    public void onSuccess() {
                        initFinished.set(true);
                        ElmeliaLogger.d("ChocolateJobIntentService", "Chocolate.init success");
                    }
                    @Override
                    public void onError(String error) {
                        initFinished.set(true);
                        ElmeliaLogger.d("ChocolateJobIntentService", "Chocolate.init failed: " + error);
                    }
                });
                // Wait up to 45 seconds for init to finish.
                int timeWaited = 0;
                // Polls once a second for at most 45 rounds, about 45 seconds. Either callback
                // ends the wait early; after a timeout the run continues and the isInitialized
                // check below decides.
                while (!initFinished.get() && timeWaited < 45) {
                    ElmeliaLogger.d("ChocolateJobIntentService", "Wait for init to complete");
                    Thread.sleep(1000);
                    timeWaited++;
                }
            }
        } catch (Exception e) {
            ElmeliaLogger.e("ChocolateJobIntentService", "Failed in boot completed: ", e);
        }

        boolean isBootEvent = false;
        try {
            // A null action makes equals throw; the empty catch then leaves isBootEvent false.
            isBootEvent = intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED);
        } catch (Exception e) {}

        // A stored value of 0 means no earlier check, so the first non-boot trigger only stores
        // the current time and exits; real work from such triggers starts at least 30 minutes
        // later.
        if (!isBootEvent && getLastBackgroundCheckTimestamp(this) == 0) {
            markBackgroundCheckTimestamp(this);
            ElmeliaLogger.d("ChocolateJobIntentService", "Too soon. Wait until the next screen event.");
            return;
        }

        // 30 * 60 * 1000 = 1,800,000 ms. A check stored 20 minutes ago gives 1,200,000 ms, which
        // is not above the limit, so the run exits; after 31 minutes the run goes on.
        if (!isBootEvent && (System.currentTimeMillis() - getLastBackgroundCheckTimestamp(this)) <= 30 * 60 * 1000) {
            ElmeliaLogger.d("ChocolateJobIntentService", "Too soon to do any work.");
            return;
        }

        // The timestamp is updated before the prefetch, so even a failed prefetch holds back the
        // next non-boot run for 30 minutes.
        markBackgroundCheckTimestamp(this);
        
        if (ChocolateInternal.getInstance().isInitialized()) {
            ElmeliaLogger.d("ChocolateJobIntentService", "Chocolate is initialized. Do work.");
            Map<String, List<Partner>> partnersForLoading = ChocolateInternal.getInstance().getPartners();
            if (partnersForLoading == null || partnersForLoading.isEmpty()) {
                ElmeliaLogger.e("ChocolateJobIntentService", "Chocolate is initialized. Mediators map is empty.");
                return;
            }
            
            try {
                // An empty list makes get(0) throw; the outer catch logs it, and the partners
                // still left in the loop are skipped.
                for (String partnerName : partnersForLoading.keySet()) {
                    List<Partner> partnerLoadList = partnersForLoading.get(partnerName);
                    Mediator mediator = MediatorFactory.createMediator(partnerLoadList.get(0), ChocolateJobIntentService.this);
                    if (mediator != null) {
                        // This inner catch keeps one mediator's failure from stopping the
                        // remaining partners.
                        try {
                            mediator.nativePrefetch(ChocolateJobIntentService.this, partnerLoadList);
                        } catch (Throwable ex) {
                            ElmeliaLogger.e("ChocolateJobIntentService", "mediator.nativePrefetch failed: " + MediatorUtil.getMediatorName(mediator), ex);
                        }
                    }
                }
            } catch (Throwable ex) {
                ElmeliaLogger.e("ChocolateJobIntentService", "Background work failed: ", ex);
            }

        }
        else {
            ElmeliaLogger.d("ChocolateJobIntentService", "Chocolate is not initialized");
        }
    }

    private void markBackgroundCheckTimestamp(Context context) {
        try
        {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putLong("com.elmelia.ads.lw.BG_TIMESTAMP", System.currentTimeMillis());
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so a read right after this sees the new value.
            editor.apply();
        } catch (Exception ex) {
            ElmeliaLogger.e("ChocolateJobIntentService", "markBackgroundCheckTimeStamp() failed", ex);
        }
    }

    /**
     * Returns 0 when nothing was stored or the read fails; onHandleWork treats 0 as "no earlier
     * check".
     */
    private long getLastBackgroundCheckTimestamp(Context context) {
        long _timestamp = 0;
        try
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            _timestamp = prefs.getLong("com.elmelia.ads.lw.BG_TIMESTAMP", 0);
        } catch (Exception ex) {
            ElmeliaLogger.e("ChocolateJobIntentService", "getLastBackgroundCheckTimestamp() failed", ex);
        }
        return _timestamp;
    }

    
}
