/*
 * Picks the 30-minute sleep timer preset: sets the shared timer flags, stores 30 minutes, unchecks
 * the other presets and turns the toggle on, while the timer dialog's confirm starts the
 * countdown.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

class Countdown30ClickListener implements View.OnClickListener {
    final MainActivity activity;

    Countdown30ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.timerActive = true;
        activity.timerRunning = true;
        activity.timerMinutes = 30;
        activity.radio20.setChecked(false);
        activity.radio10.setChecked(false);
        activity.radio60.setChecked(false);
        activity.timerToggle.setChecked(true, false);
        // The label shows one minute less than chosen, so 30 gives 00:29'.
        activity.timeText.setText("00:29'");
    }
}
