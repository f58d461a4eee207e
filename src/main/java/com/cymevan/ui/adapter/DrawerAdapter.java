/*
 * Adapter for the navigation drawer. It reuses APSAdapter.ViewHolder and its text_item layout,
 * filling each row with a DrawerItem name.
 */
package com.cymevan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cymevan.R;
import com.cymevan.beans.events.DrawerItemClicked;
import com.cymevan.beans.local.DrawerItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the drawer's entries; a tap goes out as DrawerItemClicked on the default EventBus.
 */
public class DrawerAdapter extends RecyclerView.Adapter<APSAdapter.ViewHolder> {

    private List<DrawerItem> items;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    @Override
    public APSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);
        return new APSAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(APSAdapter.ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
        // The listener is replaced on every bind and sits on the TextView rather than the row.
        // When tapped, it reads items.get(position) with the position captured at bind time, from
        // the list as it stands at tap time.
        holder.itemName.setOnClickListener(view ->
                EventBus.getDefault().post(new DrawerItemClicked(items.get(position).getName())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
