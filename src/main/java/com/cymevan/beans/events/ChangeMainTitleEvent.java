package com.cymevan.beans.events;

/**
 * Asks MainActivity to show title as the screen title.
 */
public class ChangeMainTitleEvent {

    private final String title;

    public ChangeMainTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
