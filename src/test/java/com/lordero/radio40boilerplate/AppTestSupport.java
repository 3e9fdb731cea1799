package com.lordero.radio40boilerplate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Launches MainActivity and waits until its station list is shown. */
    MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> activity.findViewById(com.radiouniversal.usa.R.id.prg_loading).getVisibility() == View.GONE);
        return activity;
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
