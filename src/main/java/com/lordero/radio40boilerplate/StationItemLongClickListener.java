/*
 * Long-pressing a row opens the favourite dialog for its adapter item; returning true consumes the
 * event so no ordinary click follows, same as StationItemLongClickHandler.
 */
package com.lordero.radio40boilerplate;

import android.view.View;
import android.widget.AdapterView;

class StationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainActivity activity;

    StationItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
        Station station = (Station) adapter.getItemAtPosition(position);
        activity.showFavouriteDialog(station);
        return true;
    }
}
