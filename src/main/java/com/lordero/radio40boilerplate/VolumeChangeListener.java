/*
 * Passes each change of the volume bar straight to AudioManager as the new music stream volume.
 */
package com.lordero.radio40boilerplate;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Sets the music stream volume to the bar's progress.
 */
class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
  final MainActivity activity;
  final AudioManager audioManager;

  VolumeChangeListener(MainActivity mainActivity, AudioManager manager) {
    super();
    activity = mainActivity;
    audioManager = manager;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The progress value is used as the volume index as it stands, so the bar's range sets the
    // range of volumes; flags 0 shows no system volume panel.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
