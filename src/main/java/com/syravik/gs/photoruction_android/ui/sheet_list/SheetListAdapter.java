/*
 * Binds SheetItem entries to grid_item_sheet rows for one SheetListFragment and handles taps on
 * them. Each row shows the sheet name, its creator (formatted with one_self_format when the
 * creator is the signed-in user), a checkmark on the sheet matching SheetListActivity.layerId
 * outside edit mode, and a settings icon in edit mode. The context must be a SheetListActivity,
 * because the constructor and the click handler both cast it. In normal mode a tap returns the
 * layer id and name as the activity's result; in edit mode it opens SheetEditActivity.
 */
package com.syravik.gs.photoruction_android.ui.sheet_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.sheet_edit.SheetEditActivity;

import java.util.List;

public class SheetListAdapter extends RecyclerView.Adapter<SheetListAdapter.ItemHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<SheetItem> sheetItems;
    SheetListActivity activity;

    public SheetListAdapter(Context context, List<SheetItem> sheetItems) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.sheetItems = sheetItems;
        this.activity = (SheetListActivity)context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.grid_item_sheet, parent, false);
        return new ItemHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        AccountManager accountManager = new AccountManager(context);

        SheetItem sheetItem = sheetItems.get(position);

        holder.sheetTitle.setText(sheetItem.getName());

        // The user id is turned into a string with String.valueOf so it can be compared with the
        // item's string user_id.
        if(sheetItem.getUser_id().equals(String.valueOf(accountManager.getUserId()))){
            holder.sheetCreatorName.setText(context.getString(R.string.one_self_format, sheetItem.getUser_name()));
        }
        else {
            holder.sheetCreatorName.setText(sheetItem.getUser_name());
        }


        // The checkmark shows only outside edit mode, so entering edit mode needs a full redraw to
        // hide it.
        if (!activity.isEditMode() && sheetItem.getId().equals(SheetListActivity.layerId)) {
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
        return sheetItems.size();
    }

    static public class ItemHolder extends RecyclerView.ViewHolder {
        // 色塗り領域
        ConstraintLayout container;
        // テキスト
        TextView sheetTitle;
        TextView sheetCreatorName;
        ImageView checkmark;
        ImageView setting;

        public ItemHolder(View itemView, SheetListAdapter sheetListAdapter){
            super(itemView);
            container = itemView.findViewById(R.id.container);
            sheetTitle = itemView.findViewById(R.id.sheet_title);
            sheetCreatorName = itemView.findViewById(R.id.sheet_creator_name);
            checkmark = itemView.findViewById(R.id.check_mark);
            setting = itemView.findViewById(R.id.setting);

            // The position is read when the row is tapped rather than at bind time, so it follows
            // inserts and removals made after binding.
            container.setOnClickListener(v -> {
                // クリックされたPosition
                int adapterPosition = getAdapterPosition();
                // clickされたsheetItem
                SheetItem sheetItem = sheetListAdapter.sheetItems.get(adapterPosition);

                SheetListActivity sheetListActivity = (SheetListActivity)sheetListAdapter.context;

                if (sheetListActivity.isEditMode()) {
                    // 編集に進む
                    Intent intent = new Intent(sheetListAdapter.context, SheetEditActivity.class);
                    intent.putExtra("plan_id", ((SheetListActivity)sheetListAdapter.context).getPlanId());
                    intent.putExtra("layer_id", sheetItem.getId());
                    // This tab's list size goes to the editor, which allows deletion only when the
                    // size is greater than 1.
                    intent.putExtra("sheet_size", sheetListAdapter.sheetItems.size());

                    // startActivityForResult with REQUEST_CODE_SHEET_EDIT routes the editor's
                    // result to SheetListActivity.onActivityResult.
                    intent.putExtra(SheetEditActivity.ARGS_SHEET, sheetItem);
                    ((SheetListActivity)sheetListAdapter.context).startActivityForResult(intent, SheetEditActivity.REQUEST_CODE_SHEET_EDIT);
                }
                else{
                    // The choice goes back to the screen that opened the sheet list as layer_id
                    // and sheet_name extras.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("layer_id", sheetItem.getId());
                    returnIntent.putExtra("sheet_name", sheetItem.getName());
                    sheetListActivity.setResult(Activity.RESULT_OK, returnIntent);
                    sheetListActivity.finish();
                }
            });
        }
    }

    /**
     * A full refresh is used because every row's checkmark and settings icon depend on the mode.
     */
    public void notifyEditMode() {
        notifyDataSetChanged();
    }

    public List<SheetItem> getSheetItems() {
        return sheetItems;
    }

    public void setSheetItems(List<SheetItem> sheetItems) {
        this.sheetItems = sheetItems;
    }

    /**
     * Removes the first item whose id matches and does nothing if no item matches. The removal
     * changes the list passed to the constructor.
     */
    public void didDeleteItem(SheetItem sheetItem) {
        for (int i = 0; i < sheetItems.size(); i ++) {
            if (sheetItems.get(i).getId().equals(sheetItem.getId())) {
                sheetItems.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Replaces the first item whose id matches and redraws only that row; it does nothing if no
     * item matches.
     */
    public void didUpdateItem(SheetItem sheetItem) {
        for (int i = 0; i < sheetItems.size(); i ++) {
            if (sheetItems.get(i).getId().equals(sheetItem.getId())) {
                sheetItems.set(i, sheetItem);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
