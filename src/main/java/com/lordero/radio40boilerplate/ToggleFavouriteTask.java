/*
 * Flips one station's favourite state. A worker thread adds or deletes its url in the favourite
 * table, writes the new flag to the database and the matching in-memory station, and for a removal
 * on the favourites page builds a fresh favourites list. The UI thread then hides the loading
 * indicator, toasts the outcome and, on that page, installs the rebuilt list.
 */
package com.lordero.radio40boilerplate;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

class ToggleFavouriteTask extends AsyncTask<Void, Integer, Integer> {
    final MainActivity activity;
    /**
     * Filled only by a removal while currentPage is 1; showToggleResult reads it under the same
     * page check.
     */
    private ArrayList<Station> favourites;
    private Station station;

    public ToggleFavouriteTask(MainActivity activity, Station station) {
        this.activity = activity;
        this.station = station;
    }

    protected Integer toggleFavourite(Void... params) {
        RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
        database.open();
        int result = 0;
        // The current flag decides: 0 adds and gives 1, anything else removes and gives 0, so a
        // station with favourite 1 ends with 0.
        if (station.favourite == 0) {
            database.addFavourite(station.url);
            result = 1;
        } else {
            database.database.delete("favourite", "stream_url=?", new String[]{station.url});
            result = 0;
        }
        database.setFavourite(station.url, result);
        database.close();
        // Stations are matched by url and only the first match is updated.
        for (int i = 0; i < activity.stations.size(); i++) {
            if (activity.stations.get(i).url.equals(station.url)) {
                activity.stations.get(i).favourite = result;
                break;
            }
        }
        // Rebuild the list when a station was removed while the favourites page is shown
        if (result == 0 && activity.currentPage == 1) {
            favourites = new ArrayList<>();
            for (Station newStation : activity.stations) {
                if (newStation.favourite == 1)
                    favourites.add(newStation);
            }
        }
        return result;
    }

    protected void showToggleResult(Integer result) {
        activity.hideLoading();
        if (result == 0) {
            activity.showToast("Removed " + station.name + " from Favourite",
                    Toast.LENGTH_SHORT);
            if (activity.currentPage == 1)
                activity.setupAdapter(favourites, 1, 1);
        } else
            activity.showToast("Added " + station.name + " to Favourite", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return toggleFavourite(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showToggleResult(result);
    }
}
