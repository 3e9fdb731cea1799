/*
 * Plays the station behind a tapped row, read from the adapter; the cast requires the adapter's
 * items to be Station objects.
 */
package com.lordero.radio40boilerplate;

import android.view.View;
import android.widget.AdapterView;

class StationItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    StationItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Station station = (Station) adapter.getItemAtPosition(position);
        activity.playStation(station);
    }
}
