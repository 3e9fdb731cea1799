/*
 * Click handler that asks the activity to show its category menu, passing the tapped view.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

class MainClickListener implements View.OnClickListener {
  final MainActivity activity;

  MainClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    activity.showCategoryMenu(v);
  }
}
