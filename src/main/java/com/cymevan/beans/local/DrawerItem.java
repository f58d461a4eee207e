/*
 * Holds one drawer entry's title. getDrawerList makes one entry per string of the drawer_items
 * array, in array order, so editing that array changes both the drawer and the titles its taps
 * report.
 */
package com.cymevan.beans.local;

import android.content.Context;

import com.cymevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the navigation drawer; its name is the title MainPresenter.drawerItemClicked gets.
 */
public class DrawerItem {

    private final String name;

    public DrawerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static List<DrawerItem> getDrawerList(Context context) {
        List<DrawerItem> items = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.drawer_items)) {
            items.add(new DrawerItem(name));
        }
        return items;
    }
}
