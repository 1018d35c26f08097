/*
 * Checks the program guide. It lists six stations, and picking one shows that station's schedule
 * in the screen's frame. The choice survives recreation of the activity, and back puts the station
 * list back in the same frame.
 */
package com.ixronix.abcRadio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixronix.abcRadio.ProgramList.ProgramActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ProgramScheduleTest extends AppTest {

    @Test
    public void stationOpensItsScheduleAndBackReturnsToList() {
        ActivityController<ProgramActivity> controller = Robolectric.buildActivity(ProgramActivity.class).setup();
        ProgramActivity program = controller.get();
        ListView stations = program.findViewById(R.id.programlist);
        assertEquals(6, stations.getAdapter().getCount());
        View today = stations.getAdapter().getView(2, null, stations);
        assertEquals("Radio Today", text(today, R.id.fav_list_radio_name));

        // Selects the third station, Radio Today.
        stations.performItemClick(today, 2, 2);
        idle();
        // Recreating the activity checks that the schedule comes back just once, not on top of a
        // second copy.
        program = controller.recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) program.findViewById(R.id.programFrameLayout)).getChildCount());
        ListView schedule = program.findViewById(R.id.schedulelist);
        // Radio Today's schedule has twelve programs.
        assertEquals(12, schedule.getAdapter().getCount());
        View first = schedule.getAdapter().getView(0, null, schedule);
        assertEquals("Dhakar Chaka", text(first, R.id.prog_name));
        assertEquals("Saturday- Thursday 8:30 am - 9:10 pm (One hour interval), Friday 3:30 am - 9:10 pm (One hour interval)",
                text(first, R.id.prog_schedule));

        click(root(program), R.id.programback);
        // Back replaces the schedule with the list, and the frame still holds exactly one view.
        assertNull(program.findViewById(R.id.schedulelist));
        assertEquals(1, ((ViewGroup) program.findViewById(R.id.programFrameLayout)).getChildCount());
        assertEquals(6, ((ListView) program.findViewById(R.id.programlist)).getAdapter().getCount());
    }
}
