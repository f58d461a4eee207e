/*
 * RecyclerView adapter over any list of APSPress.Data, UnderstandingItemList.Data included. It
 * inflates text_item rows and binds each row's name. One OnAPSClickListener is attached to every
 * row view when the view is created, not per position.
 */
package com.cymevan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.beans.server.APSPress;
import com.cymevan.listener.OnAPSClickListener;

import java.util.List;

/**
 * Lists press titles, or any other titled texts. A tap hands the listener the row view, which the
 * fragment maps back to its position.
 */
public class APSAdapter extends RecyclerView.Adapter<APSAdapter.ViewHolder> {

    /**
     * Kept by reference and only read through the wildcard type, so changes to the caller's list
     * show only after a notify call.
     */
    private List<? extends APSPress.Data> items;
    private OnAPSClickListener listener;

    public APSAdapter(List<? extends APSPress.Data> items, OnAPSClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);
        // Set once per created view, so a recycled view keeps the same listener, and the listener
        // has to work out the position from the view.
        v.setOnClickListener(listener);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
