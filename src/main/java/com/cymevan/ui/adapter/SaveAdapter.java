/*
 * Lists saved disease items, one save_item row each, showing the name and a delete area. Tapping
 * the name calls the listener with the row's position; tapping delete posts a DeleteEvent with
 * that position on the default EventBus, leaving removal of the item to whichever subscriber
 * handles it.
 */
package com.cymevan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.beans.events.DeleteEvent;
import com.cymevan.beans.server.DiseaseItemData;
import com.cymevan.listener.OnDiseaseClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaveAdapter extends RecyclerView.Adapter<SaveAdapter.ViewHolder> {

    private List<DiseaseItemData.Data> items;
    private OnDiseaseClickListener listener;

    public SaveAdapter(List<DiseaseItemData.Data> items, OnDiseaseClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
        holder.itemName.setOnClickListener(view -> listener.onClick(position));
        // The position is fixed when the row is bound; if an item is removed and the rows are not
        // rebound, later taps report old positions.
        holder.layoutDelete.setOnClickListener(view -> EventBus.getDefault().post(new DeleteEvent(position)));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so its size must match what the RecyclerView was last
        // told about.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.layout_delete)
        RelativeLayout layoutDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
