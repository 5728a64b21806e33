/*
 * Binds the title of each checklist template to a row in a RecyclerView and turns a tap on a row
 * into a call on the registered OnItemClickListener, passing the holder and the row's current
 * position. The listener lives on the adapter, and each holder reads it at click time through its
 * parent reference.
 */
package com.syravik.gs.photoruction_android.ui.task;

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

    private final ArrayList<ChecklistTemplateItem> checklistTemplateItems;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * May stay null; ItemHolder checks it before calling, so taps do nothing until a listener is
     * set.
     */
    private OnItemClickListener onItemClickListener;

    public ChecklistTemplateAdapter(Context context, ArrayList<ChecklistTemplateItem> checklistTemplateItems) {
        this.context = context;
        // Built once from the constructor's context and reused for every row inflation.
        layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept as is, so the item count and bound titles follow that list.
        this.checklistTemplateItems = checklistTemplateItems;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_checklist_template, parent, false);
        // The holder gets the adapter itself rather than the listener, so a listener set after
        // holders exist still receives clicks.
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ChecklistTemplateItem item = checklistTemplateItems.get(position);
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return checklistTemplateItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ChecklistTemplateAdapter parent;

        public ItemHolder(View itemView, ChecklistTemplateAdapter parent) {
            super(itemView);
            // The whole row is the click target, not only the title view.
            itemView.setOnClickListener(this);
            this.parent = parent;
            title = itemView.findViewById(R.id.checklist_template_title);
        }

        @Override
        public void onClick(View v) {
            OnItemClickListener onItemClickListener = parent.getOnItemClickListener();
            if (onItemClickListener != null) {
                // getAdapterPosition gives the position at click time, which the listener uses to
                // index the same list the adapter binds from.
                onItemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder itemHolder, int position);
    }

}
