/*
 * Lists plan thumbnails and marks one row as selected: in normal mode the row whose id equals
 * planId, in inspection mode the row whose layer id equals layerId; each constructor sets only the
 * id for its mode. Taps go to the Context, which must implement OnItemClickListener. setPlanId and
 * setLayerId rebind all rows so the marker moves.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.utils.AccountManager;

import java.io.File;
import java.util.List;

public class SelectedPlanAdapter extends RecyclerView.Adapter<SelectedPlanAdapter.ViewHolder> {

    private Context context;
    private List<PlanItem> list;
    private String planId;
    private String layerId;
    private OnItemClickListener listener;
    private boolean isInspection;
    private AccountManager manager;

    public SelectedPlanAdapter(Context context, List<PlanItem> planItems, String planId) {
        this.context = context;
        // The cast throws ClassCastException at construction if the Context does not implement
        // OnItemClickListener.
        listener = (OnItemClickListener) context;
        list = planItems;
        this.planId = planId;
        manager = new AccountManager(context);
    }

    /**
     * planId stays null here, and layerId stays null in the other constructor, so each adapter
     * works only in the mode its constructor set up.
     */
    public SelectedPlanAdapter(Context context, List<PlanItem> planItems, String layerId, boolean isInspection) {
        this.context = context;
        listener = (OnItemClickListener) context;
        list = planItems;
        this.layerId = layerId;
        this.isInspection = isInspection;
        manager = new AccountManager(context);
    }

    @Override
    public SelectedPlanAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_detail, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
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
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final PlanItem planItem = list.get(position);

        // equals is called on the field, so the id for the active mode must be non-null; e.g. with
        // isInspection false, a row shows the selected background only when planId equals its
        // getId().
        if ((isInspection && layerId.equals(planItem.getLayerId())) || (!isInspection && planId.equals(planItem.getId()))) {
            viewHolder.imgSelectedPlan.setVisibility(View.VISIBLE);
            viewHolder.imgUnSelectedPlan.setVisibility(View.GONE);
        } else {
            viewHolder.imgSelectedPlan.setVisibility(View.GONE);
            viewHolder.imgUnSelectedPlan.setVisibility(View.VISIBLE);
        }
        // When the thumbnail file is missing or cannot be decoded, the image view is left as it
        // was.
        File fileImageThumb = planItem.getImageThumb(context, manager, true);
        if (fileImageThumb.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileImageThumb.getAbsolutePath());

            if (bitmap != null) {
                Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                viewHolder.imgThumbnailPlan.setImageBitmap(newbitmap);
            }
        }
        viewHolder.layoutPlanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed to the listener along with the
                // item.
                listener.onItemClick(planItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds two background views, exactly one of which is visible per row, plus the thumbnail and
     * the clickable layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSelectedPlan;
        ImageView imgUnSelectedPlan;
        ImageView imgThumbnailPlan;
        ConstraintLayout layoutPlanItem;

        public ViewHolder(View itemView) {
            super(itemView);
            imgSelectedPlan = itemView.findViewById(R.id.bg_selected);
            imgUnSelectedPlan = itemView.findViewById(R.id.bg_unselected);
            imgThumbnailPlan = itemView.findViewById(R.id.thumbnail_plan);
            layoutPlanItem = itemView.findViewById(R.id.item_plan_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PlanItem item, int position);
    }
}
