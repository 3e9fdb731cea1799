/*
 * Filters the loaded stations by category on a worker thread and shows the result as the station
 * list, with the loading indicator up in between. The label "All (N stations)" selects everything,
 * and any other label must equal a station's category exactly.
 */
package com.lordero.radio40boilerplate;

import android.os.AsyncTask;

import java.util.ArrayList;

class FilterStationsTask extends AsyncTask<Void, Integer, ArrayList<Station>> {
    final MainActivity activity;
    int mode;
    String category;

    public FilterStationsTask(MainActivity activity, String category, int mode) {
        this.activity = activity;
        this.category = category;
        this.mode = mode;
    }

    protected ArrayList<Station> filterStations(Void... params) {
        ArrayList<Station> filteredStations = new ArrayList<>();
        // With no stations loaded the result is an empty list.
        if (activity.stations != null) {
            // The label is rebuilt from the current size, e.g. 250 stations gives "All (250
            // stations)", matching the entry LoadStationsTask put at index 0 of the categories.
            if (category.equals("All (" + activity.stations.size() + " stations)"))
                filteredStations.addAll(activity.stations);
            else {
                for (Station station : activity.stations) {
                    if (station.category.equals(category))
                        filteredStations.add(station);
                }
            }
        }
        return filteredStations;
    }

    protected void showFilteredStations(ArrayList<Station> filteredStations) {
        activity.hideLoading();
        activity.setupAdapter(filteredStations, 1, 0);
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
    }

    @Override
    protected ArrayList<Station> doInBackground(Void... params) {
        return filterStations(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Station> filteredStations) {
        showFilteredStations(filteredStations);
    }
}
