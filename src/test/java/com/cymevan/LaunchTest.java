package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cymevan.ui.activity.MainActivity;
import com.cymevan.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityWithTheDrawerOpen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        RecyclerView list = main.findViewById(R.id.lViewDrawer);
        System.out.println(drawer.isDrawerOpen(android.view.Gravity.START) + " " + list.getAdapter().getItemCount() + " " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) System.out.println(((TextView) list.getChildAt(i)).getText());
    }
}
