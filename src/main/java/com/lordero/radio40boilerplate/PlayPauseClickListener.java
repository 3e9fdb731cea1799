package com.lordero.radio40boilerplate;

import android.view.View;

/**
 * Pauses or resumes the stream the player holds; with none (never started, or stopped by the
 * notification or the sleep timer) it plays the saved station again. PlayerListener sets the icon.
 */
class PlayPauseClickListener implements View.OnClickListener {
  final MainActivity activity;

  PlayPauseClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    // State 1 is idle: the player holds no stream.
    if (MainActivity.player != null && MainActivity.player.a() != 1) {
      MainActivity.player.a(!MainActivity.player.b());
    } else {
      String url = Prefs.getPrefString(MyApplication.getAppContext(), "station_url");
      if (url != null) {
        Station station = new Station();
        station.name = Prefs.getPrefString(MyApplication.getAppContext(), "station_name");
        station.url = url;
        station.logo = Prefs.getPrefString(MyApplication.getAppContext(), "station_logo");
        activity.playStation(station);
      }
    }
  }
}
