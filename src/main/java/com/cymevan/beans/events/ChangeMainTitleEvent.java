package com.cymevan.beans.events;

public class ChangeMainTitleEvent {

    private final String title;

    public ChangeMainTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
