/*
 * Runs the favourites flow from start to end on the launched MainActivity. It opens the hint
 * dialog, adds a station with a long press, lists and removes it on the favourites page, and then
 * checks that the removal holds after a fresh download of the station list.
 */
package com.lordero.radio40boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;

import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class FavouritesTest extends AppTestSupport {

    /** A long press, as the grid hands it on. */
    AlertDialog longPress(String name) {
        // Calls the grid's long-click listener directly with the item's view and position, so the
        // dialog the app builds becomes the latest AlertDialog.
        AbsListView view = activity.findViewById(R.id.grid_radio);
        int position = shownNames().indexOf(name);
        view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(position), position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void favouritesAreAddedListedRemovedAndStayRemovedAfterADownload() {
        launch();
        activity.favouriteButton.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With no favourites yet, the button shows this hint dialog instead of an empty page.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("PRESS and HOLD"));

        AlertDialog add = longPress("Jazz Avenue");
        assertEquals("Add to Favourite", shadowOf(add).getTitle().toString());
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Added Jazz Avenue to Favourite", PlaybackTest.toastText());

        activity.favouriteButton.performClick();
        waitUntil(() -> activity.backButton.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("Jazz Avenue"), shownNames());
        assertEquals("Favourite", activity.titleText.getText().toString());

        AlertDialog remove = longPress("Jazz Avenue");
        assertEquals("Remove from Favourite", shadowOf(remove).getTitle().toString());
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the station refreshes the favourites page in place, so the list empties while
        // the page is still shown.
        waitUntil(() -> shownNames().isEmpty());
        activity.backButton.performClick();
        assertEquals(StationListTest.ALL, shownNames());

        // A stale cache makes the relaunch download the list again; favourite 0 on the first
        // station, Jazz Avenue, shows that the downloaded rows did not bring back the removed
        // mark.
        cacheIsStale();
        launch();
        assertEquals(0, activity.stations.get(0).favourite);
    }
}
