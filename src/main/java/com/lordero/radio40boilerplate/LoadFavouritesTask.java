/*
 * Shows the favourites page: a worker thread collects the stations whose favourite flag is 1. The
 * UI thread then either shows a hint dialog about long-pressing when none exist, or switches the
 * header to Favourite and installs the list. The loading indicator goes up in onPreExecute and is
 * hidden before either outcome.
 */
package com.lordero.radio40boilerplate;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class LoadFavouritesTask extends AsyncTask<Void, Integer, ArrayList<Station>> {
    final MainActivity activity;

    LoadFavouritesTask(MainActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<Station> loadFavourites(Void... params) {
        ArrayList<Station> favouriteStations = new ArrayList<>();
        // A null station list gives an empty result and so the hint dialog.
        if (activity.stations != null) {
            for (Station station : activity.stations) {
                if (station.favourite == 1)
                    favouriteStations.add(station);
            }
        }
        return favouriteStations;
    }

    protected void showFavourites(ArrayList<Station> favouriteStations) {
        activity.hideLoading();
        if (favouriteStations.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Favourite");
            builder.setPositiveButton(android.R.string.yes, new FavouriteHintClickListener(this));
            builder.setMessage("PRESS and HOLD on Radio Station to add or remove it to/from your Favourite.");
            builder.show();
        } else {
            activity.titleText.setText("Favourite");
            activity.categoryButton.setVisibility(View.GONE);
            activity.backButton.setVisibility(View.VISIBLE);
            // These are the same adapter arguments ToggleFavouriteTask uses when it rebuilds this
            // page after a removal.
            activity.setupAdapter(favouriteStations, 1, 1);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    @Override
    protected ArrayList<Station> doInBackground(Void... params) {
        return loadFavourites(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Station> favouriteStations) {
        showFavourites(favouriteStations);
    }
}
