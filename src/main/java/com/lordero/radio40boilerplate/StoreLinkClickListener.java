/*
 * Opens the store page of the advertised app, whose id comes from app.category, through a market:
 * URI and, failing that, a web URL, then closes the ad dialog unless keepOpen is set.
 */
package com.lordero.radio40boilerplate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StoreLinkClickListener implements View.OnClickListener {
    final MainActivity activity;
    final StationData app;
    /**
     * When true the dialog stays up after the store opens, so it is still showing on return.
     */
    final boolean keepOpen;
    final Dialog dialog;

    StoreLinkClickListener(MainActivity activity, StationData app, boolean keepOpen,
                           Dialog dialog) {
        this.activity = activity;
        this.app = app;
        this.keepOpen = keepOpen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + app.category);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + app.category);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            activity.startActivity(intent);
        }
        if (!keepOpen)
            dialog.dismiss();
    }
}
