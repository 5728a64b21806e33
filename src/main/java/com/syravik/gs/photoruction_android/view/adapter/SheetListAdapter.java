/*
 * Lists sheets for SheetListActivity, showing each sheet's name, its creator, a check mark on the
 * current sheet and a settings icon in edit mode. The context must be that activity, because the
 * constructor and the row click handler cast it. In edit mode a row tap opens SheetEditActivity
 * for the sheet; otherwise it returns the sheet's id and name as the activity result and finishes.
 * The activity reports changes through didDeleteItem and didUpdateItem, which find a sheet by id
 * and refresh only that row.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.SheetItem;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.activity.SheetEditActivity;
import com.syravik.gs.photoruction_android.view.activity.SheetListActivity;

import java.util.List;

public class SheetListAdapter extends RecyclerView.Adapter<SheetListAdapter.ItemHolder>{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SheetItem> sheetItems;
    SheetListActivity activity;

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        TextView sheetTitle;
        TextView sheetCreatorName;
        ImageView checkmark;
        ImageView setting;
        public ItemHolder(View itemView, SheetListAdapter adapter) {
            super(itemView);
            container = (ConstraintLayout)itemView.findViewById(com.pspdfkit.R.id.container);
            sheetTitle = (TextView)itemView.findViewById(R.id.sheet_title);
            sheetCreatorName = (TextView)itemView.findViewById(R.id.sheet_creator_name);
            checkmark = (ImageView)itemView.findViewById(R.id.check_mark);
            setting = (ImageView)itemView.findViewById(R.id.setting);

            // getAdapterPosition is read at click time, so the looked-up item follows rows that
            // shifted after a removal.
            container.setOnClickListener(v -> {
                SheetItem item = adapter.sheetItems.get(getAdapterPosition());

                if (((SheetListActivity)adapter.context).isEditMode()){
                    Intent intent = new Intent(adapter.context, SheetEditActivity.class);
                    intent.putExtra("plan_id", ((SheetListActivity) adapter.context).getPlanId());
                    intent.putExtra("layer_id", item.getId());
                    intent.putExtra("sheet_size", adapter.sheetItems.size());
                    // The edit screen is started with request code 1 and receives the plan id, the
                    // sheet id, the current sheet count and the whole SheetItem under ARGS_SHEET.
                    intent.putExtra("ARGS_SHEET", item);
                    ((SheetListActivity)adapter.context).startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("layer_id", item.getId());
                    intent.putExtra("sheet_name", item.getName());
                    ((SheetListActivity)adapter.context).setResult(Activity.RESULT_OK, intent);
                    ((SheetListActivity)adapter.context).finish();
                }
            });
        }
    }

    public SheetListAdapter(Context context, List<SheetItem> sheetItems) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.sheetItems = sheetItems;
        activity = (SheetListActivity) context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_sheet, parent, false);
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        AccountManager mgr = new AccountManager(context);

        SheetItem item = this.sheetItems.get(position);
        holder.sheetTitle.setText(item.getName());
        // The creator name is formatted with one_self_format when the sheet's user id string
        // equals the signed-in user's id.
        if (item.getUser_id().equals(String.valueOf(mgr.getUserId()))) {
            holder.sheetCreatorName.setText(context.getString(R.string.one_self_format, item.getUser_name()));
        } else {
            holder.sheetCreatorName.setText(item.getUser_name());
        }

        // The check mark appears only outside edit mode and only on the sheet whose id equals the
        // static SheetListActivity.layerId.
        if (activity.isEditMode() == false  && item.getId().equals(SheetListActivity.layerId)) {
            holder.checkmark.setVisibility(View.VISIBLE);
        } else {
            holder.checkmark.setVisibility(View.GONE);
        }

        if (activity.isEditMode()) {
            holder.setting.setVisibility(View.VISIBLE);
        } else {
            holder.setting.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.sheetItems.size();
    }

    /**
     * Edit mode is read from the activity during binding, so rebinding every row refreshes check
     * marks and settings icons after the mode changes.
     */
    public void notifyEditMode() {
        notifyDataSetChanged();
    }

    public List<SheetItem> getSheetItems() {
        return sheetItems;
    }

    /**
     * Only swaps the list reference; no notify call is made here.
     */
    public void setSheetItems(List<SheetItem> sheetItems) {
        this.sheetItems = sheetItems;
    }

    public void didDeleteItem(SheetItem item) {
        // Stops at the first sheet with a matching id, and the break also keeps the loop from
        // reading shifted indices after the removal. The list is the one passed to the
        // constructor, so the caller's list shrinks too.
        for (int i = 0; i < sheetItems.size(); i++) {
            if (sheetItems.get(i).getId().equals(item.getId())) {
                sheetItems.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void didUpdateItem(SheetItem item) {
        for (int i = 0; i < sheetItems.size(); i++) {
            if (sheetItems.get(i).getId().equals(item.getId())) {
                sheetItems.set(i, item);
                notifyItemChanged(i);
                break;
            }
        }
    }

}
