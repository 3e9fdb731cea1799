package com.lordero.radio40boilerplate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import bucket.BucketServer;

/**
 * Starts the bucket replacement, clears what the app keeps in statics between runs, and launches
 * MainActivity the way its host does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void resetApp() throws Exception {
        BucketServer.start();
        MainActivity.player = null;
        MainActivity.timerActive = false;
        clearStatic(RadioDatabase.class, "instance");
        clearStatic(Picasso.class, "singleton");
    }

    /** Lets no player report or task finish into the next test. */
    @After
    public void finishBackgroundWork() {
        MainActivity.releasePlayer();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The bucket stops answering: its https host is routed to a port that nothing listens on. */
    static void serverDown() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("bucket.port", String.valueOf(closed.getLocalPort()));
        }
    }

    /** No network: none is active and the bucket can't be reached. */
    static void offline() throws IOException {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        serverDown();
    }

    /** Makes the next start download the list again. */
    static void cacheIsStale() {
        Prefs.setPrefLong(RuntimeEnvironment.getApplication(), "last_update_radio", 0);
    }

    static void waitForCache() {
        waitUntil(() -> Prefs.getPrefBoolean(RuntimeEnvironment.getApplication(), "cache_radio_successful"));
    }

    /** Launches MainActivity, after closing the one before, and waits until its list is shown. */
    MainActivity launch() {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> activity.findViewById(com.radiouniversal.usa.R.id.prg_loading).getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the main looper, and lets the clock go on for the app's delayed work, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap on a station in the grid. */
    void tap(String name) {
        AdapterView<?> grid = activity.findViewById(com.radiouniversal.usa.R.id.grid_radio);
        int position = shownNames().indexOf(name);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The names in the grid or list that is shown. */
    List<String> shownNames() {
        AdapterView<?> view = activity.findViewById(activity.viewMode == 0
                ? com.radiouniversal.usa.R.id.grid_radio : com.radiouniversal.usa.R.id.list_radio);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            names.add(((Station) view.getAdapter().getItem(i)).name);
        }
        return names;
    }
}
