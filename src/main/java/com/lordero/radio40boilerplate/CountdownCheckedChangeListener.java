/*
 * Handles the timer toggle: switching it on selects the 60-minute preset just as that preset's
 * button does, and switching it off clears timerActive, every preset and the label.
 */
package com.lordero.radio40boilerplate;

import android.widget.CompoundButton;

class CountdownCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    CountdownCheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MainActivity.timerActive = true;
            activity.timerRunning = true;
            activity.timerMinutes = 60;
            activity.radio10.setChecked(false);
            activity.radio20.setChecked(false);
            activity.radio30.setChecked(false);
            activity.radio60.setChecked(true);
            activity.timeText.setText("00:59'");
        } else {
            // timerRunning and timerMinutes are left untouched here; the dialog's confirm handler
            // then sees timerActive false, cancels the countdown and resets both.
            MainActivity.timerActive = false;
            activity.radio10.setChecked(false);
            activity.radio20.setChecked(false);
            activity.radio30.setChecked(false);
            activity.radio60.setChecked(false);
            activity.timeText.setText("");
        }
    }
}
