package com.cymevan.beans.events;

/**
 * The delete control of the saved row at position was tapped.
 */
public class DeleteEvent {

    private final int position;

    public DeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
