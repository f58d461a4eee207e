package com.cymevan.beans.events;

public class DeleteEvent {

    private final int position;

    public DeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
