/*
 * Pauses the shared player when the phone rings and resumes it when the call ends, but only if the
 * ring caused the pause. The activity's pausedByCall flag carries that fact from the ringing event
 * to the idle event.
 */
package com.lordero.radio40boilerplate;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
  final MainActivity activity;

  CallStateListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  @Override
  public void onCallStateChanged(int state, String incomingNumber) {
    if (state == TelephonyManager.CALL_STATE_RINGING) {
      if (MainActivity.player != null && MainActivity.player.getPlayWhenReady()) {
        MainActivity.player.setPlayWhenReady(false);
        activity.updatePlayButton(false);
        // Marks the pause as caused by the call, so the idle branch may later resume it.
        activity.pausedByCall = true;
      }
    } else if (state == TelephonyManager.CALL_STATE_IDLE) {
      // A player the user paused before the call has pausedByCall false and stays paused.
      if (MainActivity.player != null && !MainActivity.player.getPlayWhenReady() && activity.pausedByCall) {
        MainActivity.player.setPlayWhenReady(true);
        activity.updatePlayButton(true);
        activity.pausedByCall = false;
      }
    }
    super.onCallStateChanged(state, incomingNumber);
  }
}
