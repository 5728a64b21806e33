/*
 * Shows a list of VersionItem entries as rows in a RecyclerView and reports the tapped entry to a
 * callback. onCreateViewHolder inflates one row binding per holder, onBindViewHolder writes the
 * item's name into that row and attaches a click handler, and the handler passes the bound
 * VersionItem to the ClickVersionListener given to the constructor.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.databinding.ItemSelectVersionBinding;
import com.syravik.gs.photoruction_android.item.VersionItem;

import java.util.List;

public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectVersionBinding binding;
        public ViewHolder(ItemSelectVersionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the caller's list by reference, so later changes to it show only after the adapter is
     * notified.
     */
    private List<VersionItem> list;
    private ClickVersionListener listener;

    public VersionAdapter(List<VersionItem> l, ClickVersionListener listener) {
        this.list = l;
        this.listener = listener;
    }

    @Override
    public VersionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectVersionBinding binding = ItemSelectVersionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VersionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VersionAdapter.ViewHolder holder, int position) {
        VersionItem version = list.get(position);
        holder.binding.tvVersionPlan.setText(version.getName());
        // The handler captures the item at bind time, so a recycled row gets a fresh handler for
        // its new item when it is rebound.
        holder.binding.itemVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(version);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickVersionListener {
        public void onClick(VersionItem item);
    }
}
