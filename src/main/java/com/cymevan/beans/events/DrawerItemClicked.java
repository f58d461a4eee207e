package com.cymevan.beans.events;

/**
 * A drawer entry was tapped; name is the entry's title.
 */
public class DrawerItemClicked {

    private final String name;

    public DrawerItemClicked(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
