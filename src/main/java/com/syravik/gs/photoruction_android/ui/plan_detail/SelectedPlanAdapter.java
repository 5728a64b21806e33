/*
 * RecyclerView list of plan thumbnails with a selected or unselected background on each row. The
 * constructor used decides the selection mode: with the isInspection constructor and true, rows
 * match on layer id; otherwise they match on plan id. setPlanId and setLayerId change the
 * selection and rebind every row. A tap is reported to the context, which must implement
 * OnItemClickListener.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.item.PlanItem;

import java.io.File;
import java.util.List;

public class SelectedPlanAdapter extends RecyclerView.Adapter<SelectedPlanAdapter.ViewHolder> {

    private OnItemClickListener listener;

    private Context context;

    private List<PlanItem> list;

    private String planId;

    private String layerId;

    private AccountManager manager;

    private boolean isInspection;

    /**
     * With this constructor isInspection stays false and layerId stays null, so selection is by
     * plan id only.
     */
    public SelectedPlanAdapter(Context context, List<PlanItem> list, String planId) {
        this.context = context;
        this.listener = (OnItemClickListener) context;
        this.list = list;
        this.planId = planId;
        manager = new AccountManager(context);
    }

    /**
     * With this constructor planId stays null, so with isInspection false onBindViewHolder calls
     * equals on null; it needs true, or a setPlanId call before binding.
     */
    public SelectedPlanAdapter(Context context, List<PlanItem> list, String layerId, boolean isInspection) {
        this.context = context;
        this.listener = (OnItemClickListener) context;
        this.list = list;
        this.layerId = layerId;
        this.isInspection = isInspection;
        manager = new AccountManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_detail, parent, false);
        return new ViewHolder(view);
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
        notifyDataSetChanged();
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanItem planItem = list.get(position);
        // Each mode calls equals on its own id, so that id must be non-null. For example, in
        // inspection mode with layerId "L2", only rows whose item has layer "L2" show the selected
        // background.
        if ((isInspection && layerId.equals(planItem.getLayerId()))  || (!isInspection && planId.equals(planItem.getId()))) {
            holder.imgSelectedPlan.setVisibility(View.VISIBLE);
            holder.imgUnSelectedPlan.setVisibility(View.GONE);
        } else {
            holder.imgSelectedPlan.setVisibility(View.GONE);
            holder.imgUnSelectedPlan.setVisibility(View.VISIBLE);
        }

        File thumbImageFile = planItem.getImageThumb(context, manager, true);
        // When the file is missing or unreadable, the thumbnail is left empty.
        holder.imgThumbnailPlan.setImageDrawable(null);
        if (thumbImageFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(thumbImageFile.getAbsolutePath());
            if (myBitmap != null) {
            int Width = myBitmap.getWidth();
            int Height = myBitmap.getHeight();

            // The target size equals the source size, so the thumbnail keeps its decoded
            // dimensions.
            Bitmap newBitmap = Bitmap.createScaledBitmap( myBitmap, Width,Height, false );
            holder.imgThumbnailPlan.setImageBitmap(newBitmap);
            }
        }

        holder.layoutPlanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row had when it was bound.
                listener.onItemClick(planItem, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSelectedPlan;

        ImageView imgUnSelectedPlan;

        ImageView imgThumbnailPlan;

        ConstraintLayout layoutPlanItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSelectedPlan = itemView.findViewById(R.id.bg_selected);
            imgUnSelectedPlan = itemView.findViewById(R.id.bg_unselected);
            imgThumbnailPlan = itemView.findViewById(R.id.thumbnail_plan);
            layoutPlanItem = itemView.findViewById(R.id.item_plan_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PlanItem plan, int position);
    }
}
