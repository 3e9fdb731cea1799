/*
 * Picasso load callback that holds off showing a dialog until the image loading into it has
 * succeeded.
 */
package com.lordero.radio40boilerplate;

import android.app.Dialog;

import com.squareup.picasso.Callback;

/**
 * Only onSuccess() shows the dialog; onError() leaves it hidden.
 */
class DialogCallback implements Callback {
  final MainActivity activity;

  /**
   * The dialog revealed on success.
   */
  final Dialog dialog;

  DialogCallback(MainActivity mainActivity, Dialog shownDialog) {
    super();
    activity = mainActivity;
    dialog = shownDialog;
  }

  public void onSuccess() {
    dialog.show();
  }

  public void onError() {}
}
