/*
 * Confirm button of the favourite dialog: starts a ToggleFavouriteTask for the bound station,
 * which adds or removes it according to its current favourite flag.
 */
package com.lordero.radio40boilerplate;

import android.content.DialogInterface;

class FavouriteConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final Station station;

    FavouriteConfirmListener(MainActivity activity, Station station) {
        this.activity = activity;
        this.station = station;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ToggleFavouriteTask(activity, station).execute();
    }
}
