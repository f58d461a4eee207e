package com.cymevan.beans.local;

/**
 * One section's HTML text under a ParentItem on the detail page.
 */
public class ChildItem {

    private String text;
    private boolean addedViews;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAddedViews(boolean addedViews) {
        this.addedViews = addedViews;
    }
}
