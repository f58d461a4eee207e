package com.cymevan.beans.events;

public class DrawerItemClicked {

    private final String name;

    public DrawerItemClicked(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
