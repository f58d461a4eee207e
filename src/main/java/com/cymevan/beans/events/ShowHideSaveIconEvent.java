package com.cymevan.beans.events;

public class ShowHideSaveIconEvent {

    private final boolean show;

    public ShowHideSaveIconEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
