/*
 * Renders one row per chart label frame, each drawn by a CustomViewFrame. When a row is bound, it
 * collects the labels belonging to that frame and the chart lines whose last frame is this frame
 * or one with a higher sort value. It hands both lists to the custom view and invalidates it so it
 * redraws. Frames are shown in the reverse of the order received.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartFrameAdapter extends RecyclerView.Adapter<ChartFrameAdapter.ViewHolder> {
    private Context context;
    private List<ChartDetailEntity.ChartLabelFrame> list;
    private List<ChartDetailEntity.ChartLabel> labelList;
    private List<ChartDetailEntity.ChartLine> chartLines;

    public ChartFrameAdapter(Context context, ChartDetailEntity.ChartData dataChart) {
        this.context = context;
        this.list = dataChart.chartLabelFrames;
        // Reverses the entity's own list in place, so the ChartData passed in also sees the
        // reversed order afterwards.
        Collections.reverse(list);
        this.labelList = dataChart.chartLabels;
        this.chartLines = dataChart.chartLines;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomViewFrame customView;

        public ViewHolder(View itemView) {
            super(itemView);
            customView = itemView.findViewById(R.id.chart_label);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_chart_frame, parent, false);
        return new ChartFrameAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChartDetailEntity.ChartLabelFrame frame = list.get(position);
        List<ChartDetailEntity.ChartLabel> labels = new ArrayList<>();
        for (ChartDetailEntity.ChartLabel label : this.labelList) {
            // Labels are matched by equals on frame ids, so the ids compare by value rather than
            // by reference.
            if (label.frame_id.equals(frame.id))
                labels.add(label);
        }

        // Lines ending in this frame or in any frame sorted after it
        List<ChartDetailEntity.ChartLine> lines = new ArrayList<>();
        // Example: with frames of sort 1, 2 and 3, binding the frame with sort 2 keeps lines whose
        // last frame has sort 2 or 3 and drops those ending at sort 1. Lines with no last frame
        // are never included. Each bind checks every frame against every line.
        for (ChartDetailEntity.ChartLabelFrame item : list) {
            for (ChartDetailEntity.ChartLine line : this.chartLines) {
                if (line.last_frame_id != null && line.last_frame_id.equals(item.id) && frame.sort <= item.sort)
                    lines.add(line);
            }
        }
        holder.customView.setLineList(lines);
        holder.customView.setLabelList(labels);


        // Invalidating forces a redraw, since a recycled view may still be showing another frame's
        // lists.
        holder.customView.invalidate();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
