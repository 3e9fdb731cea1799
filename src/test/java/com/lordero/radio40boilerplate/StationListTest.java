/*
 * Checks the station screen end to end under Robolectric. launch() from AppTestSupport either
 * downloads the station list or reads the cached copy, and the tests read back MainActivity's
 * shown names, category list, title, message line and row views. ALL is the full list in display
 * order, so its index positions match grid children and the filters compare against its sublists.
 * The AppTestSupport helpers serverDown(), offline(), cacheIsStale() and waitForCache() set up the
 * fetch and cache cases between launches.
 */
package com.lordero.radio40boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.List;

public class StationListTest extends AppTestSupport {
    /**
     * Prefix under which the stream, feed and logo addresses of the stations are expected.
     */
    static final String BUCKET = "https://storage.googleapis.com/radio_demo_bucket/";
    /**
     * Full expected list in display order; Jazz Avenue is grid child 0 and Morning News is child 3
     * in the grid test.
     */
    static final List<String> ALL = Arrays.asList("Jazz Avenue", "Classic Rock 101", "Rock Nation",
            "Morning News", "Offline FM", "Talk Corner");

    String title() {
        return ((TextView) activity.findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * Returns null while the message line is hidden, so a null result means no message is shown.
     */
    String message() {
        TextView message = activity.findViewById(R.id.txt_message);
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    /**
     * Looks a station up by exact name in the activity's loaded list and fails the test, naming
     * the station, if it is absent; with duplicate names the first one wins.
     */
    Station station(String name) {
        for (Station station : activity.stations) if (station.name.equals(name)) return station;
        throw new AssertionError(name);
    }

    @Test
    public void startShowsAndCachesTheDownloadedList() {
        // A favourite is stored by stream address before launch and must be matched onto the
        // downloaded station with that address, which makes Classic Rock 101's favourite 1.
        RadioDatabase database = RadioDatabase.getInstance(MyApplication.getAppContext());
        database.open();
        database.addFavourite(BUCKET + "streams/sample.mp3?station=rock");
        database.close();
        launch();
        assertEquals(ALL, shownNames());
        // Categories open with an All entry that carries the station count (6), followed by Others
        // and the named categories in the asserted order.
        assertEquals(Arrays.asList("All (6 stations)", "Others", "Jazz", "Rock", "News"), activity.categories);
        assertEquals(View.GONE, activity.findViewById(R.id.prg_loading).getVisibility());
        assertEquals(null, message());
        // The banner appears after the ad stub's posted onAdLoaded has run, hence the wait.
        waitUntil(() -> activity.bannerAd.getVisibility() == View.VISIBLE);
        // A feed entry keeps its feed address, the address of its missing logo, type 1 and its
        // News category.
        Station feed = station("Morning News");
        assertEquals(BUCKET + "feeds/news.xml", feed.url);
        assertEquals(BUCKET + "logos/missing.png", feed.logo);
        assertEquals(1, feed.type);
        assertEquals("News", feed.category);
        assertEquals("Others", station("Talk Corner").category);
        assertEquals(1, station("Classic Rock 101").favourite);
        assertEquals(0, station("Jazz Avenue").favourite);
        // The cache is written asynchronously, so the update time is checked only after
        // waitForCache().
        waitForCache();
        assertTrue(Prefs.getPrefLong(activity, "last_update_radio") > 0);
    }

    @Test
    public void anEmptyListShowsTheServerErrorOrTheNoNetworkMessage() throws Exception {
        // With the server failing, the list is empty, the server error shows and the banner stays
        // hidden. An offline start instead shows the no-network message and also a toast.
        serverDown();
        launch();
        assertEquals(activity.getString(R.string.server_error), message());
        assertEquals(0, shownNames().size());
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        offline();
        launch();
        assertEquals(activity.getString(R.string.no_network_connection_message), message());
        assertEquals(activity.getString(R.string.no_network_connection_toast), PlaybackTest.toastText());
    }

    @Test
    public void aSecondDownloadReplacesTheCacheThatAnOfflineStartFallsBackTo() throws Exception {
        launch();
        // The second launch after cacheIsStale() downloads again and overwrites the cache.
        waitForCache();
        cacheIsStale();
        launch();
        waitForCache();
        // A fresh, complete cache is read without a download.
        serverDown();
        // The server is down here, so getting ALL back can only mean the cache was read.
        launch();
        assertEquals(ALL, shownNames());
        // A failed download falls back to it.
        cacheIsStale();
        offline();
        launch();
        assertEquals(ALL, shownNames());
    }

    @Test
    public void gridRowsShowServedLogosAndKeepTheNameWhenTheLogoIsMissing() {
        launch();
        GridView grid = activity.findViewById(R.id.grid_radio);
        // Children follow ALL's order: 0 is Jazz Avenue, whose logo is served, and 3 is Morning
        // News, whose logo address points at missing.png.
        View jazz = grid.getChildAt(0);
        View news = grid.getChildAt(3);
        waitUntil(() -> jazz.findViewById(R.id.img_logo).getVisibility() == View.VISIBLE);
        // A loaded logo replaces the name, which becomes INVISIBLE rather than GONE, so the row
        // keeps its layout.
        assertEquals(View.INVISIBLE, jazz.findViewById(R.id.txt_name).getVisibility());
        // The missing logo's error leaves the row as it was drawn: give it time to come back.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(View.VISIBLE, news.findViewById(R.id.txt_name).getVisibility());
        assertEquals(View.INVISIBLE, news.findViewById(R.id.img_logo).getVisibility());
    }

    @Test
    public void theToggleRebuildsTheSameStationsAsAListAndBack() {
        launch();
        // The mode row switches to the list view and back. The same six names show in each view,
        // and the button shows the grid icon while the list is up.
        activity.findViewById(R.id.layout_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_radio).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grid_radio).getVisibility());
        assertEquals(ALL, shownNames());
        assertEquals(R.drawable.ic_grid, PlaybackTest.backgroundOf(activity.modeButton));
        activity.findViewById(R.id.layout_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_radio).getVisibility());
        assertEquals(ALL, shownNames());
    }

    @Test
    public void searchFiltersByNameAndClosingRestoresTheList() {
        launch();
        activity.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        assertEquals(View.GONE, activity.titleLayout.getVisibility());
        EditText input = activity.findViewById(R.id.edt_search);
        // Matching ignores case, so ROCK finds both rock stations; a query of only spaces counts
        // as empty and shows all six.
        input.setText("ROCK");
        assertEquals(Arrays.asList("Classic Rock 101", "Rock Nation"), shownNames());
        input.setText("   ");
        assertEquals(ALL, shownNames());
        // A filter still typed when search closes is dropped, and the title and the full list
        // return.
        input.setText("news");
        activity.findViewById(R.id.img_close).performClick();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.titleLayout.getVisibility());
        assertEquals("All (6 stations)", title());
        assertEquals(ALL, shownNames());
    }

    @Test
    public void theCategoryMenuFiltersToThePickedCategory() {
        launch();
        assertEquals(View.VISIBLE, activity.categoryButton.getVisibility());
        activity.categoryButton.performClick();
        // Menu items follow activity.categories, so item 3 is Rock and item 0 is the All entry.
        // The listener is called directly through the shadow instead of through a real tap.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(5, menu.getMenu().size());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(3));
        // The filter applies asynchronously, so the test waits on the row count before it reads
        // the title.
        waitUntil(() -> shownNames().size() == 2);
        assertEquals("Rock", title());
        assertEquals(Arrays.asList("Classic Rock 101", "Rock Nation"), shownNames());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        waitUntil(() -> shownNames().size() == 6);
        assertEquals("All (6 stations)", title());
    }
}
