/*
 * Splash screen that schedules the alarm on the first launch only and then moves on to
 * RadioActivity. A boolean in the MyPrefsFile preferences records that the alarm was set, so later
 * launches skip SampleAlarmReceiver.setAlarm. Two seconds after creation a posted Runnable starts
 * RadioActivity with FROM "Splash" and finishes this activity.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.ixronix.abcRadio.Notification.SampleAlarmReceiver;

public class MainActivity extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    boolean isAlarmsetted;
    SampleAlarmReceiver alarm = new SampleAlarmReceiver();
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // A missing key reads as false, so a fresh install takes the branch below.
        isAlarmsetted = getAlarmSetState();

        if (isAlarmsetted == false) {
            alarm.setAlarm(this);
            isAlarmsetted = setAlarmState();
        }


        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, RadioActivity.class);
                intent.putExtra("FROM", "Splash");
                startActivity(intent);
                // Finishing keeps the splash out of the back stack, so back from RadioActivity
                // does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash, by back or by a rotation, cancels its pending start of RadioActivity.
        handler.removeCallbacksAndMessages(null);
    }



        private boolean setAlarmState() {

            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            editor.putBoolean("tureOrFalse", true);
            // commit writes synchronously, so the flag is stored before true is returned.
            editor.commit();


            return true;
        }

        private boolean getAlarmSetState() {

            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            return prefs.getBoolean("tureOrFalse", false);
        }

}
