package com.lordero.radio40boilerplate;

import android.view.View;

/**
 * Opens this app's own store page, the way StoreLinkClickListener opens the promoted app's.
 */
class RateClickListener implements View.OnClickListener {
  final MainActivity activity;

  RateClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    StationData app = new StationData();
    app.category = activity.getPackageName();
    // keepOpen: there is no dialog to dismiss.
    new StoreLinkClickListener(activity, app, true, null).onClick(v);
  }
}
