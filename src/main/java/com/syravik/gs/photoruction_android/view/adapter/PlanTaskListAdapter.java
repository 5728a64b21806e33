/*
 * Shows plan tasks in a RecyclerView using one of two row layouts, chosen once by the constructor
 * flag: a summary row with a pin icon, or an inspection row with a colour swatch, completion
 * status and category. Both holders bind the title and counts through BaseViewHolder's shared
 * views and send taps to didSelectTaskItem. Select mode decides whether a tap toggles membership
 * in selectedItems or reports a single task to the listener given to setListener. setSelectMode
 * and deleteItems both reset the selection and rebind every row.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlanTaskListAdapter extends RecyclerView.Adapter<PlanTaskListAdapter.BaseViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Stored as passed in, not copied, so deleteItems removes entries from the caller's list as
     * well.
     */
    public ArrayList<PlanTaskItem> planTaskItems;
    private PlanTaskListAdapterListener listener;
    private boolean isSelectMode;
    private List<PlanTaskItem> selectedItems;
    private boolean isInspection; // toggle between summary and inspection layout

    public PlanTaskListAdapter(Context context, ArrayList<PlanTaskItem> planTaskItems, boolean isInspection) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.planTaskItems = planTaskItems;
        selectedItems = new ArrayList<>();
        this.isInspection = isInspection;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored: every row uses the layout picked by isInspection, and
        // the holder class below is picked by the same flag so its findViewById lookups match that
        // layout.
        View view = layoutInflater.inflate(isInspection ? R.layout.grid_item_task_list_inspection : R.layout.grid_item_task_list, parent, false);
        BaseViewHolder baseHolder;
        if (isInspection) {
            baseHolder = new ItemInspectionHolder(view);
        } else {
            baseHolder = new ItemHolder(view, this);
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    public class ItemHolder extends BaseViewHolder {

        PlanTaskListAdapter parent;
        ImageView taskIcon;

        public ItemHolder(@NonNull View itemView, PlanTaskListAdapter parent) {
            super(itemView);
            this.parent = parent;

            taskIcon = itemView.findViewById(R.id.task_icon);
        }

        @Override
        void onBind(int position) {
            // Click listeners are set again on every bind so a recycled holder reports the item it
            // now shows.
            PlanTaskItem item = planTaskItems.get(position);

            container.setOnClickListener(view -> {
                didSelectTaskItem(this, item);
            });
            rdbSelected.setOnClickListener(view -> {
                didSelectTaskItem(this, item);
            });

            setTaskIcon(item, taskIcon);
            taskName.setText(item.getTitle());
            numMemo.setText(String.valueOf(item.getCommentNum()));
            numPhoto.setText(String.valueOf(item.getPhotoNum()));
            // Shows completed over total checklist items, e.g. 3 completed of 5 gives "3/5".
            numCheck.setText(String.valueOf(item.getCheckListCompleteNum()).concat("/").concat(String.valueOf(item.getChecklistNum())));
            rdbSelected.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            // The checked state is recomputed from selectedItems on each bind, so a recycled
            // holder does not carry another row's selection.
            rdbSelected.setChecked(selectedItems.contains(item));
        }
    }

    public class ItemInspectionHolder extends BaseViewHolder {
        ImageView imgArrow, imgColor;
        TextView tvStatusCheck, tvNameCategory;

        public ItemInspectionHolder(@NonNull View itemView) {
            super(itemView);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            imgColor = itemView.findViewById(R.id.img_color);
            tvStatusCheck = itemView.findViewById(R.id.tv_status_check);
            tvNameCategory = itemView.findViewById(R.id.tv_name_category);
        }

        @Override
        void onBind(int position) {
            PlanTaskItem item = planTaskItems.get(position);

            container.setOnClickListener(view -> {
                didSelectTaskItem(this, item);
            });
            rdbSelected.setOnClickListener(view -> {
                didSelectTaskItem(this, item);
            });

            // Color.parseColor throws IllegalArgumentException if the item's colour string is not
            // a form it accepts, such as "#RRGGBB".
            imgColor.setColorFilter(Color.parseColor(item.getColor()));
            // Status 1 yields the complete label; any other value, including 0, yields the
            // incomplete one, each inserted with the state label into prefix_format.
            tvStatusCheck.setText(item.getStatus() == 1 ? context.getResources().getString(R.string.prefix_format, context.getResources().getString(R.string.state), context.getResources().getString(R.string.com_complete)) :
                    context.getResources().getString(R.string.prefix_format, context.getResources().getString(R.string.state), context.getResources().getString(R.string.com_incomplete)));

            taskName.setText(item.getTitle());
            numMemo.setText(String.valueOf(item.getCommentNum()));
            numPhoto.setText(String.valueOf(item.getPhotoNum()));
            numCheck.setText(String.valueOf(item.getCheckListCompleteNum()).concat("/").concat(String.valueOf(item.getChecklistNum())));
            rdbSelected.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            // Select mode swaps the arrow for the radio button; normal mode does the reverse.
            imgArrow.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
            rdbSelected.setChecked(selectedItems.contains(item));

            // StringUtils.isEmpty is true for both null and "", so either hides the category text.
            tvNameCategory.setVisibility(StringUtils.isEmpty(item.getCategoryName()) ? View.GONE : View.VISIBLE);
            tvNameCategory.setText(item.getCategoryName());
        }
    }


    /**
     * Looks up the views both row layouts share, so each layout must contain these ids.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView taskName;
        TextView numMemo;
        TextView numPhoto;
        TextView numCheck;
        RadioButton rdbSelected;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(com.pspdfkit.R.id.container);
            taskName = itemView.findViewById(R.id.task_name);
            numMemo = itemView.findViewById(jp.co.concores.photoruction_android.R.id.num_memo);
            numPhoto = itemView.findViewById(jp.co.concores.photoruction_android.R.id.num_photo);
            numCheck = itemView.findViewById(jp.co.concores.photoruction_android.R.id.num_check);

            rdbSelected = itemView.findViewById(R.id.btnSelected);
        }

        abstract void onBind(int position);
    }


    private void setTaskIcon(PlanTaskItem item, ImageView taskIcon) {
        PinTypeDispatching dispatching = new PinTypeDispatching();
        // The item's pin type and colour are resolved to a result whose first element is used as a
        // drawable resource id; the cast fails if that element is not an Integer.
        taskIcon.setImageResource((Integer) dispatching.getResourceIdAndScaleLevel(dispatching.getPinType(context, item.getId()), item.getColor()).getFirst());
    }

    @Override
    public int getItemCount() {
        return planTaskItems.size();
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * The selection is emptied on entering and leaving select mode, and the full rebind shows or
     * hides every row's radio button.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        selectedItems.clear();

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so later toggles and clears are visible to the caller.
     */
    public List<PlanTaskItem> getSelectedItems() {
        return selectedItems;
    }

    public interface PlanTaskListAdapterListener {
        void didSelectTask(PlanTaskItem item);

        void didUpdateSelectedList(List<PlanTaskItem> list);
    }

    /**
     * In select mode a tap toggles membership: tapping an unselected item adds it and checks its
     * button, tapping it again removes it. Otherwise the item is reported as chosen. With no
     * listener set, the selection still changes silently.
     */
    private void didSelectTaskItem(BaseViewHolder holder, PlanTaskItem item) {
        if (isSelectMode) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            holder.rdbSelected.setChecked((selectedItems.contains(item)));
            if (listener != null) listener.didUpdateSelectedList(selectedItems);
        } else {
            if (listener != null) listener.didSelectTask(item);
        }
    }

    public void deleteItems(List<PlanTaskItem> items) {
        // Deletion is all or nothing: if any given item is absent, nothing is removed and the
        // selection is kept. An empty list passes containsAll, so it removes nothing but still
        // rebinds and clears the selection.
        if (planTaskItems != null && planTaskItems.containsAll(items)) {
            planTaskItems.removeAll(items);
            notifyDataSetChanged();
            selectedItems.clear();
        }
    }

    public void setListener(PlanTaskListAdapterListener listener) {
        this.listener = listener;
    }

}
