/*
 * Drives the timer inside CountDownService. Each tick broadcasts the remaining time and stores it
 * in whole minutes. The finish clears the timer, sends the stopforeground action to
 * NotificationService and broadcasts a final finished flag.
 */
package com.lordero.radio40boilerplate;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

class CountdownTicker extends CountDownTimer {
  final CountDownService service;

  CountdownTicker(CountDownService countDownService, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    service = countDownService;
  }

  @Override
  public void onFinish() {
    Log.i("BroadcastService", "Timer finished");
    MainActivity.setTimerActive(false);
    Prefs.setPrefInt(MyApplication.getAppContext(), "countdown_remaining", 0);
    Intent notificationIntent = new Intent(service, NotificationService.class);
    notificationIntent.setAction("com.lordero.radio40boilerplate.action.stopforeground");
    service.startService(notificationIntent);
    // The service reuses one broadcast intent, so both extras are written on every send to
    // overwrite the previous tick's values.
    service.broadcastIntent.putExtra("countdown_finished", true);
    service.broadcastIntent.putExtra("countdown_remaining", 0);
    service.sendBroadcast(service.broadcastIntent);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    Log.i("BroadcastService", "Countdown seconds remaining: " + millisUntilFinished / 1000);
    service.broadcastIntent.putExtra("countdown_remaining", millisUntilFinished);
    service.broadcastIntent.putExtra("countdown_finished", false);
    // Stored as whole minutes: 150,000 ms remaining saves 2.
    Prefs.setPrefInt(MyApplication.getAppContext(), "countdown_remaining", (int) (millisUntilFinished / 1000 / 60));
    service.sendBroadcast(service.broadcastIntent);
  }
}
