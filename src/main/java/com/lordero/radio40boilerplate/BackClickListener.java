package com.lordero.radio40boilerplate;

import android.view.View;

/**
 * Leaves the favourites page or a feed's list: back to the full list with the header restored,
 * as closing the search does.
 */
class BackClickListener implements View.OnClickListener {
  final MainActivity activity;

  BackClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    new SearchCloseListener(activity).onClick(v);
  }
}
