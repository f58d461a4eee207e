package com.cymevan.ui.adapter;

import com.cymevan.beans.server.UnderstandingItemList;
import com.cymevan.listener.OnAPSClickListener;

import java.util.List;

/**
 * Lists the understanding or diagnostic titles as APSAdapter lists the press's.
 */
public class UnderstandingAdapter extends APSAdapter {

    public UnderstandingAdapter(List<UnderstandingItemList.Data> items, OnAPSClickListener listener) {
        super(items, listener);
    }
}
