package com.cymevan.beans.events;

/**
 * Shows (true) or hides the toolbar's save icon.
 */
public class ShowHideSaveIconEvent {

    private final boolean show;

    public ShowHideSaveIconEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
