package com.cymevan.beans.local;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * A section heading on the detail page (the first one holds the map image URL instead). Sections
 * start expanded.
 */
public class ParentItem implements ParentListItem {

    private final String text;
    private final List<ChildItem> children;

    public ParentItem(String text, List<ChildItem> children) {
        this.text = text;
        this.children = children;
    }

    public String getText() {
        return text;
    }

    @Override
    public List<ChildItem> getChildItemList() {
        return children;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
