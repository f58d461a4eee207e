/*
 * Checks the launch path: SplashActivity starts MainActivity and finishes itself, and MainActivity
 * opens with its drawer already open on the start side. The drawer lists six fixed entries in this
 * order.
 */
package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    @Test
    public void theSplashOpensMainActivityWithTheDrawerListingItsEntries() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the exact intent the splash started, so any extras the splash
        // put on it reach MainActivity as they would on a device.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertEquals(Arrays.asList("Diseases and Disorders", "Understanding Corn Diseases and Disorders",
                "Diagnostic Tools and Techniques", "APS Press", "How to use this app", "Privacy Policy"),
                rows(R.id.lViewDrawer));
    }
}
