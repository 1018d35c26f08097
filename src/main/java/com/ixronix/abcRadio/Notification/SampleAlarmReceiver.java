/*
 * Schedules and delivers a once-a-day reminder. setAlarm registers an inexact repeating RTC_WAKEUP
 * alarm whose first firing is one day after the call. Each firing broadcasts to this receiver, and
 * onReceive posts a notification that opens MainActivity when tapped and clears itself. Both
 * PendingIntents use request code 0 with the same target, so calling setAlarm again replaces the
 * earlier alarm instead of adding a second one.
 */
package com.ixronix.abcRadio.Notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixronix.abcRadio.MainActivity;
import com.ixronix.abcRadio.R;

/**
 * The daily reminder: setAlarm repeats a broadcast to this receiver once a day, and each one posts
 * a notification that opens the app.
 */
public class SampleAlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 on. Creating the same channel id again
        // on each broadcast does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        // The fixed id 1 makes a new reminder replace one still showing, so reminders never stack.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your stations are on air. Tap to listen now.")
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }

    public void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, SampleAlarmReceiver.class), 0);
        // Inexact repeating lets the system shift and batch the firing; nothing fires at the
        // moment of the call.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
