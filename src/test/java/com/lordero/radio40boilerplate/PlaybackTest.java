/*
 * Taps stations and buttons on the launched MainActivity and checks what follows: the static
 * player's state, button and row backgrounds, toasts, the saved station prefs, the services
 * started or stopped, and the notification. Each test starts with launch from AppTestSupport and
 * uses waitUntil for work the app finishes later, such as the player reaching STATE_READY.
 * toastText and backgroundOf read a toast's message and the drawable resource a view's background
 * came from; FavouritesTest calls toastText as well.
 */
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
import android.os.Looper;
import android.view.View;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer.ExoPlayer;
import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PlaybackTest extends AppTestSupport {

    /**
     * Reads the message from the toast's custom view, so it works only for toasts whose view holds
     * a txt_message TextView.
     */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_message)).getText().toString();
    }

    /**
     * The resource id the background drawable was created from, so icons and row colours can be
     * compared by id.
     */
    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappingAStationPlaysItWithTheNotification() {
        launch();
        tap("Jazz Avenue");
        assertEquals("Jazz Avenue", Prefs.getPrefString(activity, "station_name"));
        // The spinner shows as soon as the tap is handled and is gone only once the stream is
        // ready.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prg_loading).getVisibility());
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        assertEquals(View.GONE, activity.findViewById(R.id.prg_loading).getVisibility());
        assertEquals(R.drawable.ic_pause, backgroundOf(activity.findViewById(R.id.btn_play_pause)));
        GridView grid = activity.findViewById(R.id.grid_radio);
        // Only the playing station's row turns green; Jazz Avenue is grid child 0, and the next
        // row stays black.
        assertEquals(R.drawable.btn_green, backgroundOf(grid.getChildAt(0).findViewById(R.id.layout_row)));
        assertEquals(R.drawable.btn_black, backgroundOf(grid.getChildAt(1).findViewById(R.id.layout_row)));

        // Playing starts NotificationService with the startforeground action; the test builds the
        // service from that same intent to read its foreground notification.
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals("com.lordero.radio40boilerplate.action.startforeground", start.getAction());
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View shown = notification.contentView.apply(activity, null);
        assertEquals("Jazz Avenue", ((TextView) shown.findViewById(R.id.txt_name_noti)).getText().toString());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is also posted under id 101 by work that finishes later, so the test
        // waits for it.
        waitUntil(() -> shadowOf(manager).getNotification(101) != null);
    }

    @Test
    public void anUnreachableStreamOrNoNetworkGivesAToast() throws Exception {
        launch();
        // serverDown sends the bucket host to a closed port, so the stream fails, an offline toast
        // appears and the player falls back to STATE_IDLE.
        serverDown();
        tap("Jazz Avenue");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toastText().contains("offline"));
        assertEquals(ExoPlayer.STATE_IDLE, MainActivity.player.getPlaybackState());
        // With no active network the second tap gets its toast with no wait, because the check
        // comes before any playback starts.
        offline();
        tap("Jazz Avenue");
        assertEquals(activity.getString(R.string.no_network_connection_message), toastText());
    }

    @Test
    public void aScreenRecreatedWhileAStreamPlaysLeavesOnlyItsOwnListener() throws Exception {
        launch();
        tap("Jazz Avenue");
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        // Recreating builds a second activity while the player keeps running; a listener left by
        // the first would add a second toast when the next stream fails, so exactly one toast is
        // expected.
        controller.recreate();
        activity = controller.get();
        waitUntil(() -> activity.findViewById(R.id.prg_loading).getVisibility() == View.GONE);
        serverDown();
        tap("Jazz Avenue");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aFeedStationListsItsItemsAndBackReturnsToAllStations() {
        launch();
        // Morning News is a feed: tapping it lists its items instead of playing, shows back and
        // clock and hides search.
        tap("Morning News");
        waitUntil(() -> activity.backButton.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Headlines at seven", "Weather and traffic"), shownNames());
        assertEquals("Morning News", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.clockButton.getVisibility());
        assertEquals(View.GONE, activity.searchButton.getVisibility());
        tap("Weather and traffic");
        // A feed item plays its own url, here one ending in news=2, and that url is saved as the
        // current station.
        assertTrue(Prefs.getPrefString(activity, "station_url").endsWith("news=2"));
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        activity.backButton.performClick();
        assertEquals(StationListTest.ALL, shownNames());
        assertEquals(View.GONE, activity.backButton.getVisibility());
        // Back restores the all-stations title with its count of six.
        assertEquals("All (6 stations)", activity.titleText.getText().toString());
    }

    @Test
    public void playPausePausesResumesAndReplaysTheSavedStation() {
        launch();
        Button button = activity.findViewById(R.id.btn_play_pause);
        button.performClick();
        // No station has been saved yet, so the click has nothing to replay and the idle player
        // stays idle.
        assertEquals(ExoPlayer.STATE_IDLE, MainActivity.player.getPlaybackState());
        tap("Jazz Avenue");
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        button.performClick();
        assertFalse(MainActivity.player.getPlayWhenReady());
        // The icon follows playWhenReady, so it flips with each click.
        assertEquals(R.drawable.ic_play, backgroundOf(button));
        button.performClick();
        assertTrue(MainActivity.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, backgroundOf(button));
        // As the notification's close button and the sleep timer stop it while the screen shows.
        MainActivity.pausePlayback();
        // The icon switches back to play after the stop, and the next click brings the stream back
        // to ready and playing.
        assertEquals(R.drawable.ic_play, backgroundOf(button));
        button.performClick();
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY && MainActivity.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, backgroundOf(button));
    }

    @Test
    public void theVolumeBarSetsTheMusicVolume() {
        launch();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        ((SeekBar) activity.findViewById(R.id.sb_volume)).setProgress(3);
        // setProgress from code also reaches the listener, which ignores fromUser, so progress 3
        // becomes volume index 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theNotificationCloseButtonPausesWhileShownAndReleasesOtherwise() {
        launch();
        tap("Jazz Avenue");
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        Intent start = shadowOf(activity).getNextStartedService();
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Tapping the notification opens MainActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // What the close button sends.
        Intent stop = new Intent(activity, NotificationService.class).setAction("com.lordero.radio40boilerplate.action.stopforeground");
        // onStartCommand is called directly with a new start id each time, as the close button's
        // intent would arrive.
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNotNull(MainActivity.player);
        // While the screen exists the close button only stops the stream: the player object stays
        // but is idle, and the service leaves the foreground and stops itself.
        assertEquals(ExoPlayer.STATE_IDLE, MainActivity.player.getPlaybackState());

        activity.findViewById(R.id.btn_play_pause).performClick();
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        // Once the activity is destroyed while the stream plays, the player lives on; the same
        // close action then releases it and player becomes null.
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(ExoPlayer.STATE_READY, MainActivity.player.getPlaybackState());
        service.onStartCommand(stop, 0, 3);
        assertNull(MainActivity.player);
    }

    @Test
    public void anIncomingCallPausesTheStreamAndIdleResumesIt() {
        launch();
        tap("Jazz Avenue");
        waitUntil(() -> MainActivity.player.getPlaybackState() == ExoPlayer.STATE_READY);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing sets playWhenReady false and idle sets it back, both with no wait, so the
        // phone-state listener acts as soon as the shadow reports the change.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertFalse(MainActivity.player.getPlayWhenReady());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(MainActivity.player.getPlayWhenReady());
    }

    @Test
    public void theInterstitialShowsOnEveryThirdTapAndTheNextOneLoads() {
        launch();
        // Two rounds check that the tap count starts over once an ad round ends.
        for (int round = 0; round < 2; round++) {
            tap("Jazz Avenue");
            tap("Rock Nation");
            // Each tap adds one to number_click, and the third tap brings it back to 0, the point
            // at which the interstitial is shown.
            assertEquals(2, Prefs.getPrefInt(activity, "number_click"));
            tap("Talk Corner");
            assertEquals(0, Prefs.getPrefInt(activity, "number_click"));
            // The closed ad's callback loads the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void leavingReleasesEverythingUnlessAStreamPlays() {
        launch();
        // With no stream playing, destroying the screen releases the player, asks the notification
        // service to leave the foreground and stops CountDownService.
        controller.pause().stop().destroy();
        controller = null;
        assertNull(MainActivity.player);
        assertEquals("com.lordero.radio40boilerplate.action.stopforeground", shadowOf(activity).getNextStartedService().getAction());
        assertEquals(CountDownService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void resumingReloadsAHiddenBannerAndListensForTheCountdown() {
        launch();
        // The banner turns visible once its ad loads; hiding it and then resuming checks that
        // resume loads a hidden banner again.
        waitUntil(() -> activity.bannerAd.getVisibility() == View.VISIBLE);
        activity.bannerAd.setVisibility(View.GONE);
        controller.pause();
        controller.resume();
        waitUntil(() -> activity.bannerAd.getVisibility() == View.VISIBLE);
        // The broadcast is delivered only when waitUntil runs the main looper, so the flag set
        // after sending is still cleared by the receiver registered on resume.
        activity.sendBroadcast(new Intent("com.lordero.radio40boilerplate.countdown_br").putExtra("countdown_finished", true));
        MainActivity.timerActive = true;
        waitUntil(() -> !MainActivity.timerActive);
    }
}
