/*
 * Exercises the sleep timer. The clock button opens a dialog whose presets, typed minutes and
 * on/off toggle set MainActivity's timer, and OK starts or stops CountDownService. Robolectric
 * only records started services, so nextStarted() pulls the recorded intent and the test builds
 * and runs the service itself. The test then advances the main looper's clock so the countdown
 * runs out and playback stops through NotificationService.
 */
package com.lordero.radio40boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.exoplayer.ExoPlayer;
import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class TimerTest extends AppTestSupport {

    Dialog openTimer() {
        activity.clockButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Drains the recorded service starts, skipping those for other classes, until it reaches one
     * for the given class; skipped starts are no longer available to later calls.
     */
    Intent nextStarted(Class<?> service) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(service.getName()));
        return intent;
    }

    String time() {
        return activity.timeText.getText().toString();
    }

    @Test
    public void aPresetOrTypedMinutesRunTheCountdownUntilItStopsPlayback() {
        launch();
        tap("Jazz Avenue");
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        Dialog dialog = openTimer();
        dialog.findViewById(R.id.rab20).performClick();
        // Choosing the 20-minute preset turns the toggle on, stores 20 and shows 00:19' while the
        // dialog is open.
        assertEquals("00:19'", time());
        assertTrue(activity.timerToggle.isChecked());
        assertEquals(20, activity.timerMinutes);

        EditText minutes = dialog.findViewById(R.id.edt_edit);
        // 5 lies under the 10 to 300 range named in the toast, so the dialog stays open; 15 is
        // accepted, closes the dialog and turns the clock icon yellow.
        minutes.setText("5");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Oh, enter minutes from 10 to 300", PlaybackTest.toastText());
        assertTrue(dialog.isShowing());
        minutes.setText("15");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.ic_clock_yellow, PlaybackTest.backgroundOf(activity.clockButton));

        Intent start = nextStarted(CountDownService.class);
        assertEquals(15, start.getIntExtra("countdown_minutes", 0));
        // The service is started by hand with startId 1. One simulated minute later the display
        // reads 00:14' out of the 15 minutes.
        Robolectric.buildService(CountDownService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("00:14'", time());
        // After 15 more minutes the countdown has run out and started NotificationService, which
        // stops the player when run, giving the idle state, the play icon, the plain clock and
        // timerActive false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Robolectric.buildService(NotificationService.class, nextStarted(NotificationService.class)).create().startCommand(0, 2);
        assertEquals(ExoPlayer.STATE_IDLE, MainActivity.player.getPlaybackState());
        assertEquals(R.drawable.ic_play, PlaybackTest.backgroundOf(activity.findViewById(R.id.btn_play_pause)));
        assertEquals(R.drawable.ic_clock, PlaybackTest.backgroundOf(activity.clockButton));
        assertFalse(MainActivity.timerActive);
    }

    @Test
    public void switchingTheTimerOffCancelsIt() {
        launch();
        Dialog dialog = openTimer();
        // Switching the timer on with no preset chosen selects 60 minutes (radio60), and OK starts
        // the service with 60.
        activity.timerToggle.performClick();
        assertEquals("00:59'", time());
        assertTrue(activity.radio60.isChecked());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(60, nextStarted(CountDownService.class).getIntExtra("countdown_minutes", 0));

        dialog = openTimer();
        assertTrue(activity.timerToggle.isChecked());
        // When the dialog is reopened, the running timer reads 01:00'.
        assertEquals("01:00'", time());
        // Switching off clears the time; OK then stops CountDownService, restores the plain clock
        // icon and resets countdown_remaining to 0.
        activity.timerToggle.performClick();
        assertEquals("", time());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(CountDownService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.ic_clock, PlaybackTest.backgroundOf(activity.clockButton));
        assertEquals(0, Prefs.getPrefInt(activity, "countdown_remaining"));
    }
}
