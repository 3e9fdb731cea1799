/*
 * Button of the empty-favourites hint dialog; onClick does nothing, so pressing it only closes the
 * dialog.
 */
package com.lordero.radio40boilerplate;

import android.content.DialogInterface;

class FavouriteHintClickListener implements DialogInterface.OnClickListener {
    final LoadFavouritesTask task;

    FavouriteHintClickListener(LoadFavouritesTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
