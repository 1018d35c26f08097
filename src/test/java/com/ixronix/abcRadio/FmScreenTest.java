/*
 * Exercises the FM tuner screen. A seek bar acts as a dial whose positions map to stations. In
 * every pair asserted here the position equals ten times the frequency minus 870, e.g. 89.2 gives
 * 22. Previous and next buttons step between stations, tiles tune and play directly, and the play
 * button starts or stops the shared player. drag() imitates a finger gesture by wrapping progress
 * changes in the start and stop tracking callbacks, since the screen settles on a station only
 * when tracking stops. The timeout tests replace the AsyncTask executor to control when stream
 * loading finishes.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FmScreenTest extends AppTest {

    static final String AMAR = "http://192.184.9.158:8343";
    static final String COULD_NOT_CONNECT = "Couldn't connect to the Station. Please check your internet connectivity";

    /**
     * Calls the listener by hand because setProgress alone does not send the touch start and stop
     * callbacks.
     */
    static void drag(View screen, int... positions) {
        SeekBar dial = screen.findViewById(R.id.volume_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(dial).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(dial);
        for (int position : positions) {
            // While tracking, each setProgress reports a change, like a finger passing through
            // those positions.
            dial.setProgress(position);
        }
        listener.onStopTrackingTouch(dial);
    }

    static String tuned(View screen) {
        // Joins dial position, frequency label and title with spaces, e.g. "10 88.0 Radio Foorti
        // 88.0 FM", so one assertion checks all three.
        return ((SeekBar) screen.findViewById(R.id.volume_bar)).getProgress() + " " + text(screen, R.id.text_circle_frequency)
                + " " + text(screen, R.id.fm_radio_title_text);
    }

    @Test
    public void opensOnFirstStation() {
        View screen = root(open(RadioActivity.class, "Splash"));
        assertEquals("10 88.0 Radio Foorti 88.0 FM", tuned(screen));
        assertEquals(R.drawable.backward_dsbl, image(screen, R.id.fm_previous));
        assertEquals(R.drawable.foroward_active, image(screen, R.id.fm_next));
        assertEquals(R.drawable.play, image(screen, R.id.fm_playstop));
        assertEquals(R.drawable.fav, image(screen, R.id.fm_favourite));
        // On opening, the FM label has the active-tab colour.
        assertEquals(Color.parseColor("#2ac48f"), ((android.widget.TextView) screen.findViewById(R.id.txt_fm)).getCurrentTextColor());
        for (int tile : new int[]{R.id.rel_foorti, R.id.rel_amar, R.id.rel_abc_radio, R.id.rel_today, R.id.rel_dhaka_fm,
                R.id.rel_shadhin, R.id.rel_radio_next, R.id.rel_colors}) {
            assertTrue(screen.findViewById(tile).isShown());
        }
    }

    @Test
    public void dialStoppedOnStationTunesThatStation() {
        View screen = root(open(RadioActivity.class, "Splash"));
        // The dial passes 11 to 13 and stops exactly on 14, a station position, so it stays on
        // 88.4.
        drag(screen, 11, 12, 13, 14);
        assertEquals("14 88.4 Radio AMAR 88.4 FM", tuned(screen));
        streamAvailable(AMAR);
        click(screen, R.id.fm_playstop);
        assertEquals(stream(AMAR), playing());
    }

    @Test
    public void dialReleasedBetweenStationsSnapsInDragDirection() {
        View screen = root(open(RadioActivity.class, "Splash"));
        SeekBar dial = screen.findViewById(R.id.volume_bar);
        shadowOf(dial).getOnSeekBarChangeListener().onStartTrackingTouch(dial);
        dial.setProgress(30);
        // While the finger is down, a position between stations shows "--" and no station.
        assertEquals("30 -- No Station Available", tuned(screen));
        drag(screen, 30);
        // Let go at 30 after moving up from 10, the dial snaps upward to 34 (90.4), not down to
        // 26.
        assertEquals("34 90.4 Dhaka FM 90.4 FM", tuned(screen));
        drag(screen, 24);
        // Moving down from 34 to 24, which lies halfway between 22 and 26, settles on 22, the
        // station below.
        assertEquals("22 89.2 ABC Radio 89.2 FM", tuned(screen));
        drag(screen, 200);
        // Going past the last station ends on 101.6, and next is disabled there.
        assertEquals("146 101.6 Radio COLORS 101.6 FM", tuned(screen));
        assertEquals(R.drawable.foroward_dsbl, image(screen, R.id.fm_next));
        drag(screen, 12);
        // Moving down from 146 to 12 settles on 10, the first station, and previous is disabled.
        assertEquals("10 88.0 Radio Foorti 88.0 FM", tuned(screen));
        assertEquals(R.drawable.backward_dsbl, image(screen, R.id.fm_previous));
    }

    @Test
    public void previousAndNextMoveOneStationWithoutPlaying() {
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.fm_next);
        assertEquals("14 88.4 Radio AMAR 88.4 FM", tuned(screen));
        assertEquals(R.drawable.backward_active, image(screen, R.id.fm_previous));
        for (int i = 0; i < 7; i++) {
            click(screen, R.id.fm_next);
        }
        // Eight next presses in all end on 101.6.
        assertEquals("146 101.6 Radio COLORS 101.6 FM", tuned(screen));
        assertEquals(R.drawable.foroward_dsbl, image(screen, R.id.fm_next));
        click(screen, R.id.fm_previous);
        assertEquals("62 93.2 Radio NEXT 93.2 FM", tuned(screen));
        assertEquals(R.drawable.foroward_active, image(screen, R.id.fm_next));
        // Stepping between stations never creates a player.
        assertNull(MainFragment.player);
    }

    @Test
    public void playStartsTheTunedStreamAndStopsIt() {
        streamAvailable(FOORTI);
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.fm_playstop);
        // Play shows a "Buffering..." progress dialog, which is dismissed once the stream is
        // ready.
        ShadowProgressDialog buffering = shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog());
        assertEquals("Buffering...", buffering.getMessage().toString());
        assertTrue(buffering.hasBeenDismissed());
        assertEquals(stream(FOORTI), playing());
        assertEquals(R.drawable.stop, image(screen, R.id.fm_playstop));
        AnimationDrawable equalizer = (AnimationDrawable) screen.findViewById(R.id.equalizer_img_animation).getBackground();
        // The equalizer animation runs only while a stream is playing.
        assertTrue(equalizer.isRunning());

        click(screen, R.id.fm_playstop);
        // Stop releases and clears the shared player; it does not pause it.
        assertNull(MainFragment.player);
        assertEquals(R.drawable.play, image(screen, R.id.fm_playstop));
        assertFalse(equalizer.isRunning());
    }

    @Test
    public void unreachableStreamToastsAndShowsPlay() {
        View screen = root(open(RadioActivity.class, "Splash"));
        // 88.4 is not registered yet, so its stream fails to prepare.
        click(screen, R.id.fm_next);
        click(screen, R.id.fm_playstop);
        assertEquals(COULD_NOT_CONNECT, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.play, image(screen, R.id.fm_playstop));

        // After a failure, the same button can retry once the stream becomes reachable.
        streamAvailable(AMAR);
        click(screen, R.id.fm_playstop);
        assertEquals(stream(AMAR), playing());
    }

    @Test
    public void streamStillLoadingAfterTwentySecondsToastsAndShowsPlay() {
        // An executor that drops tasks means the load never finishes, so only the timeout can end
        // the attempt.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.fm_playstop);
        // After 19 seconds there is still no toast, and the next second brings it: the limit is
        // exactly twenty seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(COULD_NOT_CONNECT, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.play, image(screen, R.id.fm_playstop));
    }

    @Test
    public void streamThatLoadsAfterTimeoutDoesNotTakeOverNextStation() {
        List<Runnable> loads = new ArrayList<>();
        // Keeps each background load so it can be run by hand: index 0 is the load of Foorti and
        // index 1 the load of AMAR.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        streamAvailable(FOORTI);
        streamAvailable(AMAR);
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.fm_playstop);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The load of Foorti completes only after its twenty-second timeout has passed.
        loads.get(0).run();
        // Both clicks happen before the looper idles, so next and play are handled in order with
        // no work in between.
        screen.findViewById(R.id.fm_next).performClick();
        screen.findViewById(R.id.fm_playstop).performClick();
        idle();
        loads.get(1).run();
        idle();
        // The late Foorti result must not replace the station started afterwards.
        assertEquals(stream(AMAR), playing());
        assertEquals(R.drawable.stop, image(screen, R.id.fm_playstop));
    }

    @Test
    public void stationTileTunesAndPlaysIt() {
        streamAvailable("http://182.160.99.234:7170/");
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.rel_today);
        assertEquals("26 89.6 Radio Today 89.6 FM", tuned(screen));
        assertEquals(stream("http://182.160.99.234:7170/"), playing());

        // Keeps the first player so its state can be checked after another tile is tapped.
        MediaPlayer today = MainFragment.player;
        streamAvailable(FOORTI);
        click(screen, R.id.rel_foorti);
        assertEquals(stream(FOORTI), playing());
        // Tapping another tile releases the previous player, so it is in END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(today).getState());
    }

    @Test
    public void shareOpensShareSheetWithTheAppsLink() {
        RadioActivity activity = open(RadioActivity.class, "Splash");
        click(root(activity), R.id.fm_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The link ends with the package id, which is read from the context at run time.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.ixronix.abcRadio"));
    }
}
