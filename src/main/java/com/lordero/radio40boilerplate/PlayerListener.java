package com.lordero.radio40boilerplate;

import android.widget.Toast;

import com.google.android.exoplayer.f;
import com.google.android.exoplayer.j;

class PlayerListener implements j {
  final MainActivity activity;

  PlayerListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  @Override
  public void a() {}

  @Override
  public void a(f error) {
    activity.hideLoading();
    activity.updatePlayButton(false);
    activity.showToast(
            "Humm...This station is offline now. Will be back soon.",
            Toast.LENGTH_SHORT);
  }

  @Override
  public void a(boolean playWhenReady, int playbackState) {
    // 2 and 3: preparing / buffering, 4: ready
    if (playbackState == 3
            || playbackState == 2) {
      activity.showLoading();
      activity.updatePlayButton(false);
    } else if (playWhenReady
            && playbackState == 4) {
      activity.hideLoading();
      activity.updatePlayButton(true);
      activity.startNotification();
    } else {
      activity.hideLoading();
      activity.updatePlayButton(false);
    }
  }
}
