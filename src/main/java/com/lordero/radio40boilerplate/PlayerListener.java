/*
 * Maps ExoPlayer events onto the activity's loading spinner, play button and notification.
 * Buffering shows loading, and ready-while-playing starts the notification. Every other state and
 * any error leave a stopped button.
 */
package com.lordero.radio40boilerplate;

import android.widget.Toast;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

class PlayerListener implements ExoPlayer.Listener {
  final MainActivity activity;

  PlayerListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  @Override
  public void onPlayWhenReadyCommitted() {}

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    activity.hideLoading();
    activity.updatePlayButton(false);
    activity.showToast(
            "Humm...This station is offline now. Will be back soon.",
            Toast.LENGTH_SHORT);
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Preparing and buffering both count as loading, and the button shows stopped until playback
    // is ready.
    if (playbackState == ExoPlayer.STATE_BUFFERING
            || playbackState == ExoPlayer.STATE_PREPARING) {
      activity.showLoading();
      activity.updatePlayButton(false);
    } else if (playWhenReady
            && playbackState == ExoPlayer.STATE_READY) {
      activity.hideLoading();
      activity.updatePlayButton(true);
      activity.startNotification();
    } else {
      activity.hideLoading();
      activity.updatePlayButton(false);
    }
  }
}
