package com.lordero.radio40boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PlaybackTest extends AppTestSupport {

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_message)).getText().toString();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    void tap(String name) {
        GridView grid = activity.findViewById(R.id.grid_radio);
        int position = shownNames().indexOf(name);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void tappingAStationPlaysItWithTheNotification() {
        launch();
        tap("Jazz Avenue");
        assertEquals("Jazz Avenue", Prefs.getPrefString(activity, "station_name"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prg_loading).getVisibility());
        waitUntil(() -> MainActivity.player.a() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.prg_loading).getVisibility());
        assertEquals(R.drawable.ic_pause, backgroundOf(activity.findViewById(R.id.btn_play_pause)));
        GridView grid = activity.findViewById(R.id.grid_radio);
        assertEquals(R.drawable.btn_green, backgroundOf(grid.getChildAt(0).findViewById(R.id.layout_row)));
        assertEquals(R.drawable.btn_black, backgroundOf(grid.getChildAt(1).findViewById(R.id.layout_row)));

        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals("com.lordero.radio40boilerplate.action.startforeground", start.getAction());
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View shown = notification.contentView.apply(activity, null);
        assertEquals("Jazz Avenue", ((TextView) shown.findViewById(R.id.txt_name_noti)).getText().toString());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(manager).getNotification(101) != null);
    }

    @Test
    public void anUnreachableStreamOrNoNetworkGivesAToast() {
        launch();
        tap("Offline FM");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toastText().contains("offline"));
        assertEquals(1, MainActivity.player.a());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tap("Jazz Avenue");
        assertEquals(activity.getString(R.string.no_network_connection_message), toastText());
    }
}
