package com.cymevan;

import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.activity.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SoybeanServer;

/**
 * Starts the app as a phone would, with Robolectric as its host (it is not a test): the soybean
 * server's stand-in on 127.0.0.1, Picasso's provider (which Android creates before the app), then
 * the launcher SplashActivity, followed to MainActivity, whose title and drawer entries it prints.
 * JUnit only gives Robolectric its sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, "launch"));
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        SoybeanServer server = new SoybeanServer();
        System.setProperty("soybean.endpoint", server.endpoint());
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        RecyclerView entries = main.findViewById(R.id.lViewDrawer);
        System.out.println(main.getTitle() + " (" + main.getLocalClassName() + "), drawer "
                + (drawer.isDrawerOpen(Gravity.START) ? "open" : "closed") + ":");
        for (int i = 0; i < entries.getChildCount(); i++) {
            System.out.println("  " + ((TextView) entries.getChildAt(i)).getText());
        }
        server.stop();
    }
}
