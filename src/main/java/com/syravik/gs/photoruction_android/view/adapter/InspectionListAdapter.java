/*
 * Lists inspection tasks in a RecyclerView, each row showing title, category name and color,
 * checklist count and an icon when a blackboard is linked. Taps on the row and on its info button
 * go to an OnClickItemInpsectionListener, which is the Context passed to the constructor. Row
 * views are bound through ButterKnife when each holder is created.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.TaskItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InspectionListAdapter extends RecyclerView.Adapter<InspectionListAdapter.ViewHolder> {
    private List<TaskItem> list;
    private OnClickItemInpsectionListener listener;

    public InspectionListAdapter(List<TaskItem> list, Context context) {
        this.list = list;
        // The Context must implement OnClickItemInpsectionListener, otherwise this cast throws
        // ClassCastException at construction.
        listener = (OnClickItemInpsectionListener) context;
    }

    @NonNull
    @Override
    public InspectionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inspection, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TaskItem taskItem = list.get(i);
        // Both listeners are replaced on each bind so a reused row reports the task it now shows.
        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItemInpsection(taskItem);

            }
        });
        viewHolder.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickInfoInspection(taskItem);
            }
        });
        viewHolder.tvName.setText(taskItem.getTitle());
        String text =null;
        // isNotEmpty is false for both null and "", so either shows as empty text.
        if(StringUtils.isNotEmpty(taskItem.getText())){
            text =  taskItem.getText();
        }else{
            text = "";
        }
        viewHolder.tvNameCategory.setText(text);
        // getColor must parse with Color.parseColor, for example "#00AA00"; a malformed value
        // throws IllegalArgumentException.
        viewHolder.imgColor.setBackgroundColor(Color.parseColor(taskItem.getColor()));
        // String.valueOf turns the count into text; passing the int straight to setText would be
        // read as a string resource id.
        viewHolder.tvNumCheck.setText(String.valueOf(taskItem.getChecklistNum()));
        // Visibility is set in both branches because recycled rows may carry the previous task's
        // state; GONE also frees the icon's space.
        if(StringUtils.isNotEmpty(taskItem.getBlackboard_id())){
            viewHolder.imgBlackBoard.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgBlackBoard.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item_inspection)
        ConstraintLayout layoutItem;
        @BindView(R.id.btn_info)
        ImageView btnInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_color)
        ImageView imgColor;
        @BindView(R.id.tv_name_category)
        TextView tvNameCategory;
        @BindView(R.id.tv_num_check)
        TextView tvNumCheck;
        @BindView(R.id.img_black_board)
        ImageView imgBlackBoard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and fails if any required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Implemented by the hosting Context, with one method for a row tap and one for the info
     * button.
     */
    public interface OnClickItemInpsectionListener {
        void OnClickItemInpsection(TaskItem taskItem);

        void OnClickInfoInspection(TaskItem taskItem);
    }
}
