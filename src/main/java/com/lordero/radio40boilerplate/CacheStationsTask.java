/*
 * Copies activity.stations into the local "radio" table on a worker thread, replacing any earlier
 * rows. On the UI thread it marks the cache complete and stamps last_update_radio only when the
 * inserted count equals the list size. onPreExecute clears the flag first, so a failed or partial
 * copy leaves it false and LoadStationsTask downloads again next time.
 */
package com.lordero.radio40boilerplate;

import android.os.AsyncTask;

/**
 * Replaces the cached stations with the current list and records when a full copy succeeded.
 */
class CacheStationsTask extends AsyncTask<Void, Integer, Integer> {
    final MainActivity activity;

    CacheStationsTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Integer cacheStations(Void... params) {
        Integer result = 0;
        // A null or empty list, or any exception during the copy, yields 0, which never marks the
        // cache complete.
        if (activity.stations != null && activity.stations.size() != 0) {
            try {
                RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
                database.open();
                if (database.hasStations()) database.database.delete("radio", null, null);
                result = database.insertStations(activity.stations);
                database.close();
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }

    protected void reportCacheResult(Integer result) {
        // The cache only counts as complete when every station was stored
        if (result > 0 && result == activity.stations.size()) {
            Prefs.setPrefBoolean(MyApplication.getAppContext(), "cache_radio_successful", true);
            Prefs.setPrefLong(MyApplication.getAppContext(), "last_update_radio", Prefs.now());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Prefs.setPrefBoolean(MyApplication.getAppContext(), "cache_radio_successful", false);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return cacheStations(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        reportCacheResult(result);
    }
}
