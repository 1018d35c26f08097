/*
 * Base class for Robolectric UI tests. It clears the static state the app's screens share before
 * each test, and supplies helpers that open an activity, click a view, read text and drawable
 * resource ids, and register streams the shadow media player can prepare. Each helper that acts
 * idles the main looper afterwards, so posted work and finished AsyncTasks land before the
 * assertions. Playback is read through the static MainFragment.player.
 */
package com.ixronix.abcRadio;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for driving the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String FOORTI = "http://121.200.62.53:1021/";

    /**
     * The player and the music flag are static, so without this reset they would carry over from
     * one test to the next.
     */
    @Before
    public void resetSharedState() {
        MainFragment.player = null;
        RadioActivity.isMusicClicked = false;
        // AsyncTasks run their background step in place, so idling the main looper ends them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void streamAvailable(String url) {
        // Registers the URL with a duration of 600000 ms and no preparation delay, so preparing it
        // succeeds. URLs never registered fail, which the tests use to stand for an unreachable
        // station.
        ShadowMediaPlayer.addMediaInfo(stream(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** The stream that the shared player is playing, or null. */
    static DataSource playing() {
        MediaPlayer player = MainFragment.player;
        // Null covers both cases: no player at all, and a player that exists but is not playing.
        return player != null && player.isPlaying() ? shadowOf(player).getDataSource() : null;
    }

    static DataSource stream(String url) {
        return DataSource.toDataSource(url);
    }

    static <T extends Activity> T open(Class<T> screen, String from) {
        // Carries the FROM extra in the same way as the intents the tests capture, such as
        // "Favourite" or "Menu".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("FROM", from);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int image(View root, int id) {
        // Gives the resource id the drawable was built from, so tests compare against R.drawable
        // constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static View root(Activity activity) {
        // The decor view contains the fragment views too, so lookups on it reach views inside
        // fragments.
        return activity.getWindow().getDecorView();
    }

    /** The view of the fragment that RadioActivity shows in its container. */
    static View top(RadioActivity activity) {
        ViewGroup container = activity.findViewById(R.id.containerFrameLayout);
        // The last child is the most recently added fragment view. Some tests also assert the
        // child count to make sure only one remains.
        return container.getChildAt(container.getChildCount() - 1);
    }
}
