/*
 * Fetches a per-package JSON ad description on a worker thread and, back on the UI thread, decides
 * whether to show an ad dialog, mark the app outdated, or block it with an exit dialog.
 * doInBackground delegates to fetchAdConfig and onPostExecute passes its result to applyAdConfig,
 * so every dialog is built on the UI thread. The preferences "ads_repeated" and "app_outdated"
 * carry the state between launches, and the outdated mark still applies when a later fetch fails.
 */
package com.lordero.radio40boilerplate;

import android.app.AlertDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

class AdConfigTask extends AsyncTask<Void, StationData, StationData> {
    /**
     * Used for the dialogs, the package check and showAdDialog; the exit listeners reach it
     * through this field to finish the activity.
     */
    final MainActivity activity;

    AdConfigTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when offline, when the fetch returns null, or when the text is not a JSON
     * object, because the constructor then throws before app is created; missing keys become "" or
     * 0 through the opt getters instead of failing.
     */
    protected StationData fetchAdConfig(Void... params) {
        if (Prefs.isNetworkAvailable(MyApplication.getAppContext())) {
            String packageName = MyApplication.getAppContext().getPackageName();
            String adText = Prefs.fetchText("https://storage.googleapis.com/radio_demo_bucket/ads/" +
                    packageName + ".txt");
            if (adText != null) {
                StationData app = null;
                try {
                    JSONObject adInfo = new JSONObject(adText);
                    app = new StationData();
                    app.name = adInfo.optString("name");
                    app.logo = adInfo.optString("logo");
                    // The app id is kept in category, which applyAdConfig checks as a package name
                    // and StoreLinkClickListener links to, and the repeat count is kept in type.
                    app.category = adInfo.optString("appid");
                    app.url = adInfo.optString("description");
                    app.type = adInfo.optInt("repeat");
                } catch (Exception e) {
                }
                return app;
            }
        }
        return null;
    }

    protected void applyAdConfig(StationData app) {
        if (app != null) {
            if (activity.isPackageInstalled(app.category, MyApplication.getAppContext())) {
                // Once the advertised app is installed the counter resets, so an uninstall starts
                // the count again.
                Prefs.setPrefInt(MyApplication.getAppContext(), "ads_repeated", 0);
                boolean outdated = Prefs.getPrefBoolean(MyApplication.getAppContext(), "app_outdated");
                if (outdated) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Outdated App");
                    // Not cancelable, so the only way out is Exit, which finishes the activity.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Exit", new ExitOnClickListener(this));
                    builder.setMessage("Sorry, we are no longer supporting this app.");
                    builder.show();
                }
            } else {
                // "repeat": 0 shows nothing, -1 always shows the ad, -2 marks this app as outdated,
                // any other value shows the ad up to that many times
                if (app.type == 0) {
                    Prefs.setPrefBoolean(MyApplication.getAppContext(), "app_outdated", false);
                    Prefs.setPrefInt(MyApplication.getAppContext(), "ads_repeated", 0);
                } else if (app.type == -1) {
                    Prefs.setPrefBoolean(MyApplication.getAppContext(), "app_outdated", false);
                    Prefs.setPrefInt(MyApplication.getAppContext(), "ads_repeated", 0);
                    activity.showAdDialog(app, false);
                } else if (app.type == -2) {
                    Prefs.setPrefInt(MyApplication.getAppContext(), "ads_repeated", 0);
                    Prefs.setPrefBoolean(MyApplication.getAppContext(), "app_outdated", true);
                    activity.showAdDialog(app, true);
                } else {
                    Prefs.setPrefBoolean(MyApplication.getAppContext(), "app_outdated", false);
                    int repeated = Prefs.getPrefInt(MyApplication.getAppContext(), "ads_repeated");
                    // Example with repeat 3: stored counts 0, 1 and 2 each show the ad and step
                    // up, and from the fourth run on 3 < 3 fails and nothing is shown.
                    if (repeated < app.type) {
                        Prefs.setPrefInt(MyApplication.getAppContext(), "ads_repeated", ++repeated);
                        activity.showAdDialog(app, false);
                    }
                }
            }
        } else {
            // With no config, an outdated mark saved by an earlier -2 still shows the blocking
            // dialog.
            boolean outdated = Prefs.getPrefBoolean(MyApplication.getAppContext(), "app_outdated");
            if (outdated) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Outdated App");
                builder.setCancelable(false);
                builder.setPositiveButton("Exit", new ExitDialogClickListener(this));
                builder.setMessage("Sorry, we are no longer supporting this app.");
                builder.show();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected StationData doInBackground(Void... params) {
        return fetchAdConfig(params);
    }

    @Override
    protected void onPostExecute(StationData app) {
        applyAdConfig(app);
    }
}
