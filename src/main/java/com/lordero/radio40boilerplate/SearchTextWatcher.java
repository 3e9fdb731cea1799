/*
 * Filters the station list live as the search text changes. It matches the trimmed query as a
 * case-insensitive substring of station names only.
 */
package com.lordero.radio40boilerplate;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Iterator;

class SearchTextWatcher implements TextWatcher {
  final MainActivity activity;

  SearchTextWatcher(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Nothing happens until an adapter and a non-empty station list exist.
    if (activity.stationAdapter != null && activity.stations != null
            && activity.stations.size() > 0) {
      // Reads the field itself rather than s; trimming means "  rock " matches "Classic Rock FM".
      String key = activity.searchInput.getText().toString()
              .trim().toLowerCase();
      // An empty or whitespace-only query restores the full list.
      if (key.equals("")) {
        activity.setupAdapter(activity.stations, 1, 0);
      } else {
        ArrayList<Station> searchStations = new ArrayList<>();
        Iterator<Station> iterator = activity.stations.iterator();
        while (iterator.hasNext()) {
          Station station = iterator.next();
          if (station.name.toLowerCase().contains(key)) {
            searchStations.add(station);
          }
        }

        activity.setupAdapter(searchStations, 1, 0);
      }
    }
  }
}
