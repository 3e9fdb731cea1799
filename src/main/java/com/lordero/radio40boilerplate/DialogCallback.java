package com.lordero.radio40boilerplate;

import android.app.Dialog;

import unnamed.apr;

/**
 * Only a() shows the dialog; b() leaves it hidden.
 */
class DialogCallback implements apr {
  final MainActivity activity;

  final Dialog dialog;

  DialogCallback(MainActivity mainActivity, Dialog shownDialog) {
    super();
    activity = mainActivity;
    dialog = shownDialog;
  }

  public void a() {
    dialog.show();
  }

  public void b() {}
}
