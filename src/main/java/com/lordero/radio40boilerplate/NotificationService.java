/*
 * Shows and removes the playback notification as a started foreground service, driven by the
 * action on each start command. The start action builds a notification from the station name and
 * logo stored in Prefs. The stop action, sent by MainActivity or by the notification's close
 * button, stops the shared player if the screen is resumed and releases it otherwise. It then
 * leaves the foreground and stops the service.
 */
package com.lordero.radio40boilerplate;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.radiouniversal.usa.R;

import com.squareup.picasso.Picasso;

public class NotificationService extends Service {

    Notification notification;

    /**
     * Tapping the notification body reopens MainActivity in a new, cleared task. The logo is
     * loaded by Picasso into the remote view of notification 101, or the launcher icon is used
     * when the stored logo is missing, empty or the text null.
     */
    private void showNotification() {
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.view_notification);
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setAction("com.lordero.radio40boilerplate.action.main");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        Intent closeIntent = new Intent(this, NotificationService.class);
        closeIntent.setAction("com.lordero.radio40boilerplate.action.stopforeground");
        PendingIntent closePendingIntent = PendingIntent.getService(this, 0, closeIntent, 0);
        view.setOnClickPendingIntent(R.id.btn_close_noti, closePendingIntent);
        String title = Prefs.getPrefString(MyApplication.getAppContext(), "station_name");
        view.setTextViewText(R.id.txt_name_noti, title);
        int notificationID = 101;
        notification = new Notification.Builder(this).setSmallIcon(R.drawable.ic_radio).build();
        notification.contentView = view;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentIntent = mainPendingIntent;
        String imageURL = Prefs.getPrefString(MyApplication.getAppContext(), "station_logo");
        if (imageURL == null || imageURL.equals("") || imageURL.equals("null"))
            view.setImageViewResource(R.id.img_logo_noti, R.drawable.ic_launcher);
        else
            Picasso.with(this).load(imageURL).resize(96, 96).noFade().skipMemoryCache().into(view, R.id.img_logo_noti, notificationID, notification);
        startForeground(notificationID, notification);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        if (intent != null && intent.getAction().equals("com.lordero.radio40boilerplate.action.startforeground")) {
            showNotification();
        } else if (intent != null && intent.getAction().equals("com.lordero.radio40boilerplate.action.stopforeground")) {
            // A resumed screen keeps the player object so it can play again; otherwise the player
            // is released and its field nulled.
            if (MainActivity.isScreenResumed())
                MainActivity.pausePlayback();
            else
                MainActivity.releasePlayer();
            stopForeground(true);
            stopSelf();
        }

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent that neither branch acts on.
        return START_STICKY;
    }

}
