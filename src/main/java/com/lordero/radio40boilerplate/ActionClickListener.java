/*
 * Click handler that forwards every tap on its view to the activity's timer dialog.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
  final MainActivity activity;

  ActionClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    activity.showTimerDialog();
  }
}
