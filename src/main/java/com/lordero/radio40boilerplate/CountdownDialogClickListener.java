/*
 * Confirms the sleep timer dialog: typed minutes override any preset, then an armed timer is
 * started or, when the timer is off, any countdown is cancelled before the dialog closes. Invalid
 * input shows a toast and returns early, leaving the dialog open.
 */
package com.lordero.radio40boilerplate;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class CountdownDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    CountdownDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input skips parsing, so a preset or the toggle chosen earlier decides.
        if (activity.minutesInput.getText().toString() != null && !activity.minutesInput.getText().toString().equals("")) {
            try {
                // For example "5" or "400" fails the range check and "abc" throws, and all three
                // show the same toast.
                int minutes = Integer.valueOf(activity.minutesInput.getText().toString());
                if (minutes < 10 || minutes > 300) {
                    activity.showToast("Oh, enter minutes from 10 to 300", Toast.LENGTH_SHORT);
                    return;
                } else {
                    MainActivity.timerActive = true;
                    activity.timerRunning = true;
                    activity.timerMinutes = minutes;
                }
            } catch (Exception e) {
                activity.showToast("Oh, enter minutes from 10 to 300", Toast.LENGTH_SHORT);
                return;
            }
        }
        if (MainActivity.timerActive) {
            if (activity.timerRunning) {
                Prefs.setPrefInt(MyApplication.getAppContext(), "countdown_remaining", activity.timerMinutes);
                activity.startCountdown(activity.timerMinutes);
                // timerRunning works as a one-shot start request; clearing it keeps a second
                // confirm without a new choice from restarting the countdown.
                activity.timerRunning = false;
                activity.updateClockIcon();
            }
        } else {
            activity.timerRunning = false;
            activity.timerMinutes = 0;
            activity.cancelCountdown();
            activity.timeText.setText("");
            activity.updateClockIcon();
        }
        dialog.dismiss();
    }
}
