/*
 * Shows one row per VersionItem with its name and passes the tapped item to the listener given at
 * construction. ViewHolder binds its views through ButterKnife, and each bind installs a fresh
 * click listener that captures the item at that position.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.VersionItem;

import java.util.List;

public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.ViewHolder> {
    private List<VersionItem> list ;
    private ClickVersionListener listener;

    public VersionAdapter(List<VersionItem> list, ClickVersionListener listener) {
        this.list = list;
        // Stored without a null check; a row tap calls it directly, so a null listener fails only
        // on the first tap.
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_version, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final VersionItem planVersion = list.get(i);
        viewHolder.tvVersion.setText(planVersion.getName());
        // The captured item is reported, not the position; when the holder is reused, binding
        // again replaces this listener with one for the new item.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(planVersion);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_version_plan)
        TextView tvVersion;
        @BindView(R.id.item_version_layout)
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface ClickVersionListener{
        public void onClick(VersionItem item);
    }
}
