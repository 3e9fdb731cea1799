/*
 * Flips the activity's viewMode between 0 and 1, swaps the mode button's icon, and rebuilds the
 * adapter at the current page.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

import com.radiouniversal.usa.R;

class ViewToggleListener implements View.OnClickListener {
  final MainActivity activity;

  ViewToggleListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    if (activity.stationAdapter != null && activity.stations != null
            && activity.stations.size() != 0) {
      // Switching to 1 shows the ic_grid icon; switching back to 0 shows ic_list.
      if (activity.viewMode == 0) {
        activity.viewMode = 1;
        activity.modeButton
                .setBackgroundResource(R.drawable.ic_grid);
        // Rebuilds from the adapter's own list rather than activity.stations, so whatever subset
        // it holds is kept.
        activity.setupAdapter(activity.stationAdapter.getStations(), 1,
                activity.currentPage);
      } else {
        activity.viewMode = 0;
        activity.modeButton
                .setBackgroundResource(R.drawable.ic_list);
        activity.setupAdapter(activity.stationAdapter.getStations(), 1,
                activity.currentPage);
      }
    }
  }
}
