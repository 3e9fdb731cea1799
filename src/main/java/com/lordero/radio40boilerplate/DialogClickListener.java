/*
 * Dialog button handler whose action is fixed at construction: it either finishes the whole
 * activity or only dismisses its dialog.
 */
package com.lordero.radio40boilerplate;

import android.app.Dialog;
import android.view.View;

class DialogClickListener implements View.OnClickListener {
  final MainActivity activity;

  final Dialog dialog;

  /**
   * True finishes the activity instead of dismissing the dialog.
   */
  final boolean finishOnClick;

  DialogClickListener(MainActivity mainActivity, boolean shouldFinish, Dialog shownDialog) {
    super();
    activity = mainActivity;
    finishOnClick = shouldFinish;
    dialog = shownDialog;
  }

  public void onClick(View v) {
    if (finishOnClick) {
      activity.finish();
    } else {
      dialog.dismiss();
    }
  }
}
