/*
 * Fills MainActivity's station and category lists, downloading the JSON list when the cache is
 * stale or the last copy was incomplete, and otherwise reading the local database. A download that
 * fails or returns nothing also falls back to the database. The lists are written straight onto
 * the activity from the worker thread and also returned to onPostExecute. That step re-enables the
 * controls, passes the list to onStationsLoaded and, for network data only, starts
 * CacheStationsTask to store it.
 */
package com.lordero.radio40boilerplate;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

class LoadStationsTask extends AsyncTask<Void, Integer, ArrayList<Station>> {
    /**
     * Set in the background and read in showStations to decide whether the list should be cached.
     */
    private boolean fromNetwork;
    final MainActivity activity;

    LoadStationsTask(MainActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<Station> loadStations(Void... params) {
        ArrayList<Station> stations;
        try {
            activity.stations = new ArrayList<>();
            activity.categories = new ArrayList<>();
            boolean shouldRefreshCache = Prefs.isCacheStale(MyApplication.getAppContext());
            boolean cacheSuccessful = Prefs.getPrefBoolean(MyApplication.getAppContext(), "cache_radio_successful");
            // Download the list unless a complete, fresh cache is available; fall back to the cache on failure
            if (shouldRefreshCache || !cacheSuccessful) {
                try {
                    String content = Prefs.fetchText("https://storage.googleapis.com/radio_demo_bucket/2016%20Radio/usa.txt");
                    if (content != null) {
                        Gson gson = new GsonBuilder().create();
                        activity.stations = gson.fromJson(content, new StationListTypeToken(this).getType());
                        // Others is added before the loop, so it comes right after the All label
                        // whether or not any station has an empty category; categories "", "Jazz",
                        // "News", "Jazz" give All, Others, Jazz, News.
                        activity.categories.add("Others");
                        RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
                        database.open();
                        // Favourites are matched by stream url, so marks saved in the database
                        // survive a fresh download.
                        ArrayList<String> favouriteUrls = database.getFavouriteUrls();
                        database.close();
                        for (Station station : activity.stations) {
                            String category = station.category;
                            // Empty categories are rewritten on the station itself so filtering by
                            // Others finds it; a null category throws here and the inner catch
                            // loads the cache instead.
                            if (category.equals(""))
                                category = station.category = "Others";
                            if (!activity.categories.contains(category))
                                activity.categories.add(category);
                            if (favouriteUrls.contains(station.url))
                                station.favourite = 1;
                        }
                        fromNetwork = true;
                    } else {
                        activity.categories.clear();
                        RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
                        database.open();
                        StationList cached = database.loadStations();
                        activity.stations = cached.stations;
                        activity.categories.addAll(cached.categories);
                        database.close();
                        fromNetwork = false;
                    }
                } catch (Exception e) {
                    // Clearing drops an Others entry the failed attempt may have added before the
                    // cached categories are copied in.
                    activity.categories.clear();
                    RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
                    database.open();
                    StationList cached = database.loadStations();
                    activity.stations = cached.stations;
                    activity.categories.addAll(cached.categories);
                    database.close();
                    fromNetwork = false;
                }
            } else {
                activity.categories.clear();
                RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
                database.open();
                StationList cached = database.loadStations();
                activity.stations = cached.stations;
                activity.categories.addAll(cached.categories);
                database.close();
                fromNetwork = false;
            }
            // Anything that throws up to this point, such as a failing cache read, ends in the
            // outer catch with an empty result.
            activity.categories.add(0, "All (" + activity.stations.size() + " stations)");
            stations = activity.stations;
        } catch (Exception e) {
            stations = new ArrayList<>();
        }
        return stations;
    }

    protected void showStations(ArrayList<Station> stations) {
        activity.enableControls();
        activity.onStationsLoaded(stations);
        // Cached data is never written back; only a downloaded list is copied to the database.
        if (fromNetwork)
            new CacheStationsTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
        activity.disableControls();
    }

    @Override
    protected ArrayList<Station> doInBackground(Void... params) {
        return loadStations(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Station> stations) {
        showStations(stations);
    }
}
