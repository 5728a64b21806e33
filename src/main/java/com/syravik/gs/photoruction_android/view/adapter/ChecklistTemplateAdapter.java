/*
 * Displays checklist templates by title in a RecyclerView and reports row taps through an
 * OnItemClickListener. Each ItemHolder keeps a reference to its adapter and asks it for the
 * current listener when tapped, so the listener may be set or changed after rows are created. The
 * adapter keeps a reference to the list passed in, so changes to it only show after the
 * RecyclerView is notified.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.ChecklistTemplateItem;

import java.util.ArrayList;

public class ChecklistTemplateAdapter extends RecyclerView.Adapter<ChecklistTemplateAdapter.ItemHolder> {

    /**
     * One row's holder; it listens for taps on the whole row view.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ChecklistTemplateAdapter parent;

        TextView title;

        public ItemHolder(View itemView, ChecklistTemplateAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);

            this.parent = parent;
            title = (TextView) itemView.findViewById(R.id.checklist_template_title);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered the tap is dropped.
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                // Passes the holder and its adapter position; the position is NO_POSITION (-1)
                // while the row is being removed, which the listener receives as is.
                listener.onItemClick(this, getAdapterPosition());
            }
        }

    }

    /**
     * Implemented by the host; the holder argument gives it the row's views as well as the index.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemHolder holder, int position);
    }

    private Context context;
    private LayoutInflater layoutInflater;

    private ArrayList<ChecklistTemplateItem> checklistTemplateItems;

    private OnItemClickListener onItemClickListener;

    public ChecklistTemplateAdapter(Context context, ArrayList<ChecklistTemplateItem> checklistTemplateItems) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.checklistTemplateItems = checklistTemplateItems;
    }

    @NonNull
    @Override
    public ChecklistTemplateAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_checklist_template, parent, false);
        ChecklistTemplateAdapter.ItemHolder holder = new ChecklistTemplateAdapter.ItemHolder(view, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChecklistTemplateAdapter.ItemHolder holder, int position) {
        final ChecklistTemplateItem checklistTemplateItem = checklistTemplateItems.get(position);
        // Only the title is shown for each template.
        holder.title.setText(checklistTemplateItem.getTitle());
    }

    @Override
    public int getItemCount() {
        return checklistTemplateItems.size();
    }

    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
