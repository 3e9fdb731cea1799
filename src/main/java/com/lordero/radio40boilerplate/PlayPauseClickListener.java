package com.lordero.radio40boilerplate;

import android.view.View;

import com.google.android.exoplayer.ExoPlayer;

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
    // An idle player holds no stream.
    if (MainActivity.player != null && MainActivity.player.getPlaybackState() != ExoPlayer.STATE_IDLE) {
      MainActivity.player.setPlayWhenReady(!MainActivity.player.getPlayWhenReady());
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
