/*
 * A started, unbound service that times one fixed wait and reports it by broadcast. onStartCommand
 * builds a fresh CountDownTimer on each call, its ticks and its finish send through the same
 * helper, and onDestroy cancels any running timer. Subclasses pick their own action and extra name
 * through the package-private constructor.
 */
package com.belvera.helper;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

/**
 * Counts down the wait before the next rewarded video. Every second it broadcasts COUNTDOWN_BR
 * with the milliseconds left in the long extra "countdown", and 0 once the wait is over; then it
 * stops. Starting it again restarts the wait.
 */
public class BroadcastService extends Service {
    public static final String COUNTDOWN_BR = "your_package_name.countdown_br";
    /**
     * 5 × 60 × 1000 = 300000 ms, so a run sends about 300 one-second broadcasts.
     */
    public static final long DURATION = 5 * 60 * 1000;

    private final String action;
    private final String extra;
    private CountDownTimer timer;

    public BroadcastService() {
        this(COUNTDOWN_BR, "countdown");
    }

    BroadcastService(String action, String extra) {
        this.action = action;
        this.extra = extra;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancelling the old timer keeps two countdowns from broadcasting at once when the service
        // is started again.
        if (timer != null) {
            timer.cancel();
        }
        Log.i("BroadcastService", "Starting timer: " + action);
        timer = new CountDownTimer(DURATION, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.i("BroadcastService", "Timer finished: " + action);
                sendCountdown(0);
                stopSelf();
            }
        };
        timer.start();
        // If the system kills the process, the service is not recreated and the countdown does not
        // resume.
        return START_NOT_STICKY;
    }

    private void sendCountdown(long millisUntilFinished) {
        sendBroadcast(new Intent(action).putExtra(extra, millisUntilFinished));
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
