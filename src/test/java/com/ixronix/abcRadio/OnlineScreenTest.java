/*
 * Covers the online tab of the radio screen: its ten station tiles, playing a tile, the arrows
 * that move the title, and the play icon that stops or retries. Each test sets
 * RadioActivity.isMusicClicked and opens with FROM "Menu", and under those conditions the screen
 * shows the online list first.
 */
package com.ixronix.abcRadio;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OnlineScreenTest extends AppTest {

    static final String LEMON = "http://stream.example:8000/";
    static final String VUBON = "http://184.107.144.218:9998/";

    @Test
    public void tilePlaysItsStreamAndArrowsMoveTheTitle() {
        streamAvailable(VUBON);
        // Set before the activity is built, so the flag is already in place when the screen picks
        // its tab.
        RadioActivity.isMusicClicked = true;
        View screen = root(open(RadioActivity.class, "Menu"));
        assertEquals("Lemon 24", text(screen, R.id.online_radio_title_text));
        for (int tile : new int[]{R.id.rel_lemon, R.id.rel_jago, R.id.rel_bd24, R.id.rel_bornomala, R.id.rel_edoctor,
                R.id.rel_vubon, R.id.rel_nree, R.id.rel_tolpar, R.id.rel_voice, R.id.rel_betar}) {
            assertTrue(screen.findViewById(tile).isShown());
        }

        click(screen, R.id.rel_vubon);
        assertEquals("Radio Vubon", text(screen, R.id.online_radio_title_text));
        assertEquals(stream(VUBON), playing());
        // While a station plays, the icon shows pause.
        assertEquals(R.drawable.pause, image(screen, R.id.online_play_icon));

        click(screen, R.id.online_next_icon);
        assertEquals("Radio Nree", text(screen, R.id.online_radio_title_text));
        // The icon shows whether the titled station is the one playing: Nree is not, and Vubon is
        // again after previous.
        assertEquals(R.drawable.online_play, image(screen, R.id.online_play_icon));
        click(screen, R.id.online_previous_icon);
        assertEquals("Radio Vubon", text(screen, R.id.online_radio_title_text));
        assertEquals(R.drawable.pause, image(screen, R.id.online_play_icon));

        click(screen, R.id.online_play_icon);
        // Tapping the icon on the playing station stops it and clears the shared player.
        assertNull(MainFragment.player);
        assertEquals(R.drawable.online_play, image(screen, R.id.online_play_icon));
    }

    @Test
    public void unreachableStreamToastsAndShowsPlay() {
        RadioActivity.isMusicClicked = true;
        View screen = root(open(RadioActivity.class, "Menu"));
        // The first station's stream is not registered yet, so this first attempt fails.
        click(screen, R.id.online_play_icon);
        assertEquals(FmScreenTest.COULD_NOT_CONNECT, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.online_play, image(screen, R.id.online_play_icon));

        streamAvailable(LEMON);
        click(screen, R.id.online_play_icon);
        assertEquals(stream(LEMON), playing());
    }
}
