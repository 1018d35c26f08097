/*
 * Tests the radio screen as a container: the toggle swaps FM and online fragment views in
 * containerFrameLayout and stops playback. It also checks the state after recreation, the FROM
 * extra, the ad strips, and the two-press back exit. Each test reads the shown fragment through
 * top() and checks the container's child count where only one view may remain.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixronix.abcRadio.ProgramList.ProgramActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RadioActivityTest extends AppTest {

    @Test
    public void toggleStopsPlaybackAndSwapsTabs() {
        streamAvailable(FOORTI);
        RadioActivity activity = open(RadioActivity.class, "Splash");
        View screen = root(activity);
        click(screen, R.id.fm_playstop);
        assertNotNull(playing());

        click(screen, R.id.toggle);
        // Switching tabs stops the stream and releases the shared player.
        assertNull(MainFragment.player);
        assertEquals("Lemon 24", text(top(activity), R.id.online_radio_title_text));
        assertEquals(R.drawable.toggleright, image(screen, R.id.toggle));
        assertEquals(Color.parseColor("#2ac48f"), ((TextView) screen.findViewById(R.id.txt_online)).getCurrentTextColor());
        // The tab colours swap: the online label gets the active colour and the FM label turns
        // black.
        assertEquals(Color.BLACK, ((TextView) screen.findViewById(R.id.txt_fm)).getCurrentTextColor());

        click(screen, R.id.toggle);
        assertEquals("Radio Foorti 88.0 FM", text(top(activity), R.id.fm_radio_title_text));
        assertEquals(R.drawable.toggleleft, image(screen, R.id.toggle));
        // Toggling back replaces the online view; it does not stack a second one.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerFrameLayout)).getChildCount());
    }

    @Test
    public void recreatedAfterOnlineTabShowsOneFmScreenAndTogglesToOnline() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioActivity.class).putExtra("FROM", "Splash");
        ActivityController<RadioActivity> controller = Robolectric.buildActivity(RadioActivity.class, intent).setup();
        click(root(controller.get()), R.id.toggle);
        // Recreated while on the online tab, the screen comes back on FM with one view.
        RadioActivity activity = controller.recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerFrameLayout)).getChildCount());
        assertEquals("Radio Foorti 88.0 FM", text(top(activity), R.id.fm_radio_title_text));
        click(root(activity), R.id.toggle);
        // After recreation the toggle still goes to online, so its state matches the tab shown.
        assertEquals("Lemon 24", text(top(activity), R.id.online_radio_title_text));
    }

    @Test
    public void fmScreenOpenedAfterOnlineTabPlaysFmStation() {
        click(root(open(RadioActivity.class, "Splash")), R.id.toggle);
        streamAvailable(FOORTI);
        // An instance opened from the menu after another instance toggled to online must still
        // play the tuned FM station.
        click(root(open(RadioActivity.class, "Menu")), R.id.fm_playstop);
        assertEquals(stream(FOORTI), playing());
    }

    @Test
    public void bannerViewIsPlacedInAdStrips() {
        ViewGroup radioStrip = open(RadioActivity.class, "Splash").findViewById(R.id.addMob);
        ViewGroup programStrip = Robolectric.buildActivity(ProgramActivity.class).setup().get().findViewById(R.id.addMob);
        assertTrue(radioStrip.getChildAt(0) instanceof AdView);
        // Both activities put an AdView as the first child of their addMob strip.
        assertTrue(programStrip.getChildAt(0) instanceof AdView);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        RadioActivity activity = open(RadioActivity.class, "Splash");
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Two seconds later the window for a second press has closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        // So this press counts as a first press again and does not exit.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A press right after the previous one exits.
        assertTrue(activity.isFinishing());
    }
}
