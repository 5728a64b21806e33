/*
 * Shows checklist template titles in a RecyclerView and forwards row taps. Each ItemHolder is the
 * click handler for its own row. On a click, the holder asks its adapter for the current
 * OnItemClickListener and passes itself and its adapter position. The receiver uses that position
 * to index the same list it handed in.
 */
package com.syravik.gs.photoruction_android.ui.inspection_info_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;

import java.util.ArrayList;
import com.syravik.gs.photoruction_android.item.ChecklistTemplateItem;

public class ChecklistTemplateAdapter extends RecyclerView.Adapter<ChecklistTemplateAdapter.ItemHolder> {

    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share positions.
     */
    private final ArrayList<ChecklistTemplateItem> checklistTemplateItems;

    public ChecklistTemplateAdapter(Context context, ArrayList<ChecklistTemplateItem> checklistTemplateItems) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.checklistTemplateItems = checklistTemplateItems;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_checklist_template, parent, false);

        // The holder keeps this adapter, so a listener set after holders exist still receives
        // clicks.
        ItemHolder holder = new ItemHolder(view,this);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ChecklistTemplateItem checklistTemplateItem = checklistTemplateItems.get(position);
        holder.title.setText(checklistTemplateItem.getTitle());
    }

    @Override
    public int getItemCount() {
        return checklistTemplateItems.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Passing null clears the listener, and taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ChecklistTemplateAdapter parent;
        TextView title;

        public ItemHolder(View itemView,ChecklistTemplateAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.parent = parent;
            title = itemView.findViewById(R.id.checklist_template_title);
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up at click time rather than cached in the holder.
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                // getAdapterPosition gives the holder's current place in the adapter, which is the
                // index the receiver reads from its list.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }
}
