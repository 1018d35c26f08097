/*
 * Checks the favourites feature from end to end. The heart on the FM screen adds and deletes rows,
 * and the Favourite activity lists them. With no rows it shows a snackbar, and tapping a row
 * reopens the FM screen tuned to that station and playing it. saved() reads the database directly
 * through DBActions, so the assertions see what was stored rather than what the UI shows.
 */
package com.ixronix.abcRadio;

import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixronix.abcRadio.DatabaseHelper.DBActions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavouritesTest extends AppTest {

    static final String ABC = "http://st2.zenorad.io:14424/";

    static List<String> saved() {
        List<String> rows = new ArrayList<>();
        DBActions db = new DBActions(RuntimeEnvironment.getApplication());
        Cursor c = db.getRows();
        while (c.moveToNext()) {
            // Columns 1 to 3 are name, URL and type, joined so that one string comparison checks a
            // whole row.
            rows.add(c.getString(1) + " | " + c.getString(2) + " | " + c.getString(3));
        }
        db.closeDB();
        return rows;
    }

    /** Saves 88.0 and 89.2 with the heart on the FM screen. */
    static void saveFoortiAndAbc() {
        // Two next presses from 88.0 reach 89.2 (88.0 → 88.4 → 89.2), so the stored rows are
        // Foorti then ABC Radio, in insertion order.
        View fm = root(open(RadioActivity.class, "Splash"));
        click(fm, R.id.fm_favourite);
        click(fm, R.id.fm_next);
        click(fm, R.id.fm_next);
        click(fm, R.id.fm_favourite);
    }

    static ListView openFavourites(Favourite favourites) {
        // Idles first so that work posted while the activity started has run before the list is
        // read.
        idle();
        return favourites.findViewById(R.id.fav_list);
    }

    @Test
    public void heartSavesAndRemovesTheTunedStation() {
        View screen = root(open(RadioActivity.class, "Splash"));
        click(screen, R.id.fm_favourite);
        assertEquals(R.drawable.green_heart, image(screen, R.id.fm_favourite));
        // A save stores the full station title, the stream URL and the band "FM".
        assertEquals("[Radio Foorti 88.0 FM | " + FOORTI + " | FM]", saved().toString());
        click(screen, R.id.fm_next);
        // The heart follows the tuned station: 88.4 is not saved, so it turns empty, and stepping
        // back to 88.0 turns it green again.
        assertEquals(R.drawable.fav, image(screen, R.id.fm_favourite));
        click(screen, R.id.fm_previous);
        assertEquals(R.drawable.green_heart, image(screen, R.id.fm_favourite));

        click(screen, R.id.fm_favourite);
        assertEquals(R.drawable.fav, image(screen, R.id.fm_favourite));
        // Pressing a green heart deletes the row; it does not insert a duplicate.
        assertTrue(saved().isEmpty());
    }

    @Test
    public void listShowsSavedStationsAsTitleAndBand() {
        saveFoortiAndAbc();
        Favourite favourites = Robolectric.buildActivity(Favourite.class).setup().get();
        ListView list = openFavourites(favourites);
        // Rows keep insertion order, so index 1 is the second station saved, ABC Radio.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("ABC Radio", text(row, R.id.fav_list_radio_name));
        // The band text of a row is only the frequency, without "FM".
        assertEquals("89.2", text(row, R.id.fav_radio_band));

        click(root(favourites), R.id.fav_back);
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void emptyListShowsSnackbar() {
        Favourite favourites = Robolectric.buildActivity(Favourite.class).setup().get();
        openFavourites(favourites);
        // The snackbar text is looked up by the design library's id, because the snackbar is
        // attached inside the activity's view tree.
        TextView message = favourites.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("No radio channel is selected as favorite", message.getText().toString());
    }

    @Test
    public void tappedRowOpensFmScreenOnItAndPlays() {
        saveFoortiAndAbc();
        streamAvailable(ABC);
        Favourite favourites = Robolectric.buildActivity(Favourite.class).setup().get();
        ListView list = openFavourites(favourites);
        // Position 1 and id 1 select the second row, ABC Radio.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals("Favourite", intent.getStringExtra("FROM"));

        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, intent).setup().get();
        idle();
        View screen = root(radio);
        // The reopened screen places the dial at 22 and shows 89.2 and the ABC title, the same
        // state reached by tuning by hand.
        assertEquals("22 89.2 ABC Radio 89.2 FM", FmScreenTest.tuned(screen));
        assertEquals(R.drawable.green_heart, image(screen, R.id.fm_favourite));
        assertEquals(stream(ABC), playing());

        click(screen, R.id.toggle);
        // Switching to the online tab still opens on its first station, whatever favourite was
        // used to get here.
        assertEquals("Lemon 24", text(top(radio), R.id.online_radio_title_text));
    }
}
