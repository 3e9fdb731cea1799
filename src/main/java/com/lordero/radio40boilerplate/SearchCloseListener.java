/*
 * Leaves search mode: restores the title bar and toolbar buttons, hides the keyboard and shows the
 * whole station list again.
 */
package com.lordero.radio40boilerplate;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchCloseListener implements View.OnClickListener {
  final MainActivity activity;

  SearchCloseListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    activity.searchLayout.setVisibility(View.GONE);
    activity.titleLayout.setVisibility(View.VISIBLE);
    activity.backButton.setVisibility(View.GONE);
    activity.clockButton.setVisibility(View.VISIBLE);
    activity.searchButton.setVisibility(View.VISIBLE);
    activity.favouriteButton.setVisibility(View.VISIBLE);
    // The category button appears only with more than two categories; a null list also hides it.
    if (activity.categories == null || activity.categories.size() <= 2) {
      activity.categoryButton.setVisibility(View.GONE);
    } else {
      activity.categoryButton
              .setVisibility(View.VISIBLE);
    }

    InputMethodManager imm = (InputMethodManager) activity
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(),
            0);
    if (activity.stations != null) {
      // The title counts the full list, not the last search result.
      activity.titleText.setText("All (" + activity.stations.size() + " stations)");
    }
    if (activity.stationAdapter != null) {
      // Rebuilds with the full list and the same arguments the watcher uses for an empty query;
      // skipped until an adapter exists.
      activity.setupAdapter(activity.stations, 1, 0);
    }
  }
}
