/*
 * Robolectric base for the UI tests. One SoybeanServer is started before and stopped after all
 * tests of a class, and each launch builds a fresh MainActivity. Helpers find list rows by their
 * item_name text, read titles and press back, and most drain the main looper first so posted work
 * is done. await repeats a check until it holds or ten seconds pass.
 */
package com.cymevan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymevan.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SoybeanServer;

/**
 * Runs the app against the soybean server's stand-in and drives MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static SoybeanServer server;
    MainActivity main;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new SoybeanServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The host's part: the endpoint setting, and the provider Android creates before the app. */
    @Before
    public void pointAppAtServer() {
        // Reset before every test, because a test may point this property at a closed port and
        // system properties outlive that test.
        System.setProperty("soybean.endpoint", server.endpoint());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    MainActivity launch() {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    void tapDrawer(String entry) {
        tapRow(R.id.lViewDrawer, entry);
    }

    /** Taps the row showing text, once the list shows it. */
    void tapRow(int listId, String text) {
        await(() -> row(listId, text)).performClick();
        idle();
    }

    View row(int listId, String text) {
        RecyclerView list = main.findViewById(listId);
        // Only children currently laid out are searched. The null check lets await keep polling
        // while the list is not in the layout yet.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && text.contentEquals(name.getText())) {
                return name;
            }
        }
        return null;
    }

    List<String> rows(int listId) {
        // Unlike row, this assumes the list exists and that every child has an item_name TextView.
        idle();
        RecyclerView list = main.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    String title() {
        idle();
        return ((TextView) main.findViewById(R.id.mainTitle)).getText().toString();
    }

    void back() {
        main.onBackPressed();
        idle();
    }

    /**
     * Lets the main thread run, and the clock move on for the app's other threads, until condition
     * gives a value other than null or false.
     */
    static <T> T await(Supplier<T> condition) {
        // The deadline is ten seconds of wall time, not of the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            T value = condition.get();
            // A Boolean true or any non-null object counts as done, so one helper serves both
            // predicates and lookups.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Moves the main looper's clock on by 50 ms, so work posted with a delay can come due
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
