/*
 * Receives countdown broadcasts. When the countdown has finished it resets the activity's timer
 * state; otherwise it shows the remaining time as hours and minutes.
 */
package com.lordero.radio40boilerplate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountdownReceiver extends BroadcastReceiver {
  final MainActivity activity;

  CountdownReceiver(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null && intent.getExtras() != null) {
      long time = intent.getLongExtra(
              "countdown_remaining", 0L);
      boolean finished = intent.getBooleanExtra(
              "countdown_finished", false);
      if (finished) {
        MainActivity.timerActive = false;
        activity.timerRunning = false;
        activity.timerMinutes = 0;
        // The static timerActive flag and the per-instance timer fields are cleared together.
        activity.cancelCountdown();
        activity.updatePlayButton(false);
        activity.updateClockIcon();
      } else if (activity.timeText != null) {
        // Whole minutes, truncated: 4,500,000 ms gives 75, which the hours branch turns into
        // 01:15'; 300,000 ms gives 00:05'.
        int minutes = (int) (time / 1000 / 60);
        String timeStr;
        if (minutes < 10) {
          timeStr = "00:0" + minutes + "'";
        } else if (minutes >= 60) {
          int hours = minutes / 60;
          minutes = minutes % 60;
          timeStr = minutes < 10 ? "0" + hours + ":0" + minutes + "'"
                  : "0" + hours + ":" + minutes + "'";
        } else {
          timeStr = "00:" + minutes + "'";
        }

        activity.timeText.setText(timeStr);
      }
    }
  }
}
