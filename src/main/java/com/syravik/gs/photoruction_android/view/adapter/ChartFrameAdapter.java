/*
 * Feeds a list of chart frames, each row drawn by a CustomViewFrame that receives the labels and
 * lines belonging to that frame. The constructor takes frames, labels and lines from one ChartData
 * and reverses the frame list, so rows run in the opposite order to the one received. Each bind
 * recomputes the frame's label list and line list by scanning the full lists, then redraws the
 * custom view.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.view.CustomViewFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartFrameAdapter extends RecyclerView.Adapter<ChartFrameAdapter.ViewHolder> {

    private Context context;
    private List<ChartDetailEntity.ChartLabelFrame> list;
    private List<ChartDetailEntity.ChartLabel> labelList;
    private List<ChartDetailEntity.ChartLine> chartLines;

    public ChartFrameAdapter(Context context, ChartDetailEntity.ChartData chartData) {
        this.context = context;
        this.list = chartData.getChartLabelFrames();
        // Collections.reverse works in place on the list returned by getChartLabelFrames; position
        // 0 then holds the last frame received.
        Collections.reverse(this.list);
        this.labelList = chartData.getChartLabels();
        this.chartLines = chartData.getChartLines();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chart_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChartDetailEntity.ChartLabelFrame data = list.get(position);
        //get label
        List<ChartDetailEntity.ChartLabel> listLabel = new ArrayList<>();
        // Labels attach to a frame when their frame_id equals the frame's id.
        for (ChartDetailEntity.ChartLabel item : labelList) {
            if (item.getFrame_id().equals(data.getId())) {
                listLabel.add(item);
            }
        }

        //get list line
        List<ChartDetailEntity.ChartLine> line = new ArrayList<>();
        // A line is given to the current frame when its last frame has a sort value at least the
        // current frame's. Example: with frames of sort 1, 2 and 3 and a line whose last frame has
        // sort 2, that line is drawn in the rows for sort 1 and 2 but not 3. Every bind walks
        // frames times lines.
        for (ChartDetailEntity.ChartLabelFrame itemFrame: this.list){
            for (ChartDetailEntity.ChartLine item : chartLines) {
                // Lines without a last frame id are never drawn in any row.
                if(item.getLast_frame_id() != null){
                    if (item.getLast_frame_id().equals(itemFrame.getId())) {
                        int last_frame_sort = itemFrame.getSort();
                        int current_sort = data.getSort();
                        if(current_sort <= last_frame_sort){
                           line.add(item);
                        }
                    }
                }
            }
        }


        holder.customView.setLineList(line);
        holder.customView.setLabelList(listLabel);
        // Forces a redraw, since a reused view may still show the previous frame's lists.
        holder.customView.invalidate();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomViewFrame customView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            customView = itemView.findViewById(R.id.chart_label);
        }
    }


}
