/*
 * Robolectric tests that drive the app from its launcher entry: the first follows the splash
 * hand-off into RadioActivity and checks the FM station shown, the second checks that MainActivity
 * schedules a daily repeating alarm on its first start only and that firing it posts a
 * notification leading back to MainActivity.
 */
package com.ixronix.abcRadio;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** The README's start command runs this: it prints what the screen that opened shows. */
    @Test
    public void launcherShowsSplashThenFmScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent, so the test follows
        // whichever activity is declared there.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The splash must start the next screen and finish within these two simulated seconds, or
        // isFinishing fails.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("Splash", next.getStringExtra("FROM"));

        // Building RadioActivity from the splash's own intent keeps the FROM extra that the screen
        // receives.
        View radio = root(Robolectric.buildActivity(RadioActivity.class, next).setup().get());
        idle();
        // The arrow follows the toggle drawable: toggleleft gives "<-" toward the FM label, any
        // other drawable gives "->".
        String tab = text(radio, R.id.txt_fm) + (image(radio, R.id.toggle) == R.drawable.toggleleft ? " <- " : " -> ") + text(radio, R.id.txt_online);
        System.out.println("RadioActivity: " + text(radio, R.id.app_title) + " | tab " + tab
                + " | " + text(radio, R.id.text_circle_frequency) + " " + text(radio, R.id.fm_radio_title_text));
        assertEquals("Radio Foorti 88.0 FM", text(radio, R.id.fm_radio_title_text));
    }

    @Test
    public void firstStartSetsDailyReminderThatPostsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowAlarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // getNextScheduledAlarm removes the alarm it returns, so an empty list here means exactly
        // one alarm was set.
        assertTrue(shadowAlarms.getScheduledAlarms().isEmpty());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("set on the first run only", shadowAlarms.getScheduledAlarms().isEmpty());

        // Sending the saved PendingIntent stands in for the alarm going off a day later.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("abcRadio", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
