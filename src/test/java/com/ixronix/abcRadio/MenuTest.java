/*
 * Walks the menu screen. Its header appears with an animation, and each icon starts its screen or
 * shows a toast. Back goes to the radio screen. A single test covers every entry in turn, reading
 * each started intent from the shadow activity right after the click that caused it.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.view.View;

import com.ixronix.abcRadio.ProgramList.ProgramActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {

    @Test
    public void entriesOpenTheirScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View screen = root(menu);
        // By 500 ms the header is visible and has an animation attached.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        View header = screen.findViewById(R.id.uper_image);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertNotNull(header.getAnimation());

        click(screen, R.id.img_music);
        Intent music = shadowOf(menu).getNextStartedActivity();
        // The music icon marks the intent as coming from "Menu".
        assertEquals("Menu", music.getStringExtra("FROM"));
        RadioActivity online = Robolectric.buildActivity(RadioActivity.class, music).setup().get();
        // A radio screen built from that same intent opens on the online list at its first
        // station.
        assertEquals("Lemon 24", text(top(online), R.id.online_radio_title_text));

        click(screen, R.id.img_radio);
        assertEquals(RadioActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.img_settings);
        assertEquals(ProgramActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.img_favourite);
        assertEquals(Favourite.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.img_equalizer);
        click(screen, R.id.img_record);
        // The equalizer and record icons each showed one toast, "Coming soon".
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        menu.onBackPressed();
        Intent back = shadowOf(menu).getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings an existing radio screen forward and removes the activities above it,
        // instead of stacking a new copy.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
