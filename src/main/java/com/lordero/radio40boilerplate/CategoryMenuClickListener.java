package com.lordero.radio40boilerplate;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Shows the picked category as the title and filters the stations to it; the "All (N stations)"
 * entry shows them all.
 */
class CategoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    CategoryMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String category = item.getTitle().toString();
        activity.titleText.setText(category);
        new FilterStationsTask(activity, category, 0).execute();
        return true;
    }
}
