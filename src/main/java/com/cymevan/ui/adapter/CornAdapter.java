/*
 * Shows a list of disease items in a RecyclerView, one inflated item_layout row per entry with its
 * name and an optional round icon. The caller's list is kept by reference, so getItemCount and
 * binding read it as it is now, but the adapter itself never sends change notifications. Tapping a
 * name passes that row's position to the listener.
 */
package com.cymevan.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.CircleTransform;
import com.cymevan.R;
import com.cymevan.beans.server.DiseaseItemData;
import com.cymevan.listener.OnDiseaseClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CornAdapter extends RecyclerView.Adapter<CornAdapter.ViewHolder> {

    private List<DiseaseItemData.Data> items;
    private OnDiseaseClickListener listener;

    public CornAdapter(List<DiseaseItemData.Data> items, OnDiseaseClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(items.get(position).getName());
        // The lambda captures the position at bind time, so it can be stale if items move without
        // the row being rebound.
        holder.itemName.setOnClickListener(view -> listener.onClick(position));
        // An empty or null icon hides the image, so a recycled row does not keep showing an
        // earlier item's icon.
        if (!TextUtils.isEmpty(items.get(position).getIcon())) {
            holder.iconImage.setVisibility(View.VISIBLE);
            Picasso.get().load(items.get(position).getIcon()).transform(new CircleTransform()).into(holder.iconImage);
        } else {
            holder.iconImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.iconImage)
        ImageView iconImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
