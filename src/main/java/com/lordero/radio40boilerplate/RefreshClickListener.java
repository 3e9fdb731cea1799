/*
 * Click handler that starts a new LoadFavouritesTask for the activity on every tap.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final MainActivity activity;

  RefreshClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    (new LoadFavouritesTask(activity)).execute();
  }
}
