/*
 * Picks the 60-minute sleep timer preset: sets the shared timer flags, stores 60 minutes, unchecks
 * the other presets and turns the toggle on, while the timer dialog's confirm starts the
 * countdown.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

class Countdown60ClickListener implements View.OnClickListener {
    final MainActivity activity;

    Countdown60ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.timerActive = true;
        activity.timerRunning = true;
        activity.timerMinutes = 60;
        activity.radio20.setChecked(false);
        activity.radio30.setChecked(false);
        activity.radio10.setChecked(false);
        activity.timerToggle.setChecked(true, false);
        // The label shows one minute less than chosen, so 60 gives 00:59'.
        activity.timeText.setText("00:59'");
    }
}
