/*
 * Runs a sleep countdown as a started service. Each start command reads a minute count from the
 * intent, cancels any running timer and starts a new one of that length. Destroying the service
 * cancels the timer. The broadcast intent uses the same action string that MainActivity registers
 * its countdown receiver for.
 */
package com.lordero.radio40boilerplate;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class CountDownService extends Service {

    CountDownTimer timer = null;
    Intent broadcastIntent = new Intent("com.lordero.radio40boilerplate.countdown_br");
    int remainingMinutes;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("BroadcastService", "Starting timer...");
    }

    @Override
    public void onDestroy() {
        // onDestroy runs when MainActivity.cancelCountdown stops the service, and nulling the
        // field lets a later start build a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Log.i("BroadcastService", "Timer cancelled");
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A missing intent or extra gives 0 minutes; the count becomes milliseconds below,
            // e.g. 30 minutes gives 30*60*1000 = 1,800,000 ms.
            if (intent == null) remainingMinutes = 0;
            else remainingMinutes = intent.getIntExtra("countdown_minutes", 0);
            // Cancelling first means a repeated start replaces the countdown instead of running
            // two timers side by side.
            if (timer != null) timer.cancel();
            // Ticks once per minute until the requested number of minutes has passed
            timer = new CountdownTicker(this, remainingMinutes * 60 * 1000, 60000L);
            timer.start();
        } catch (Exception ex) {

        }
        return super.onStartCommand(intent, flags, startId);

    }

}
