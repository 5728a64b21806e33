/*
 * Binds process-flow rows into a RecyclerView. Each row shows the title, the start–end term, the
 * author and the update time, formatted with string resources. A tap on the row's root view
 * reports that row's data to the listener supplied by ProcessFlowActivity.
 */
package com.syravik.gs.photoruction_android.ui.process_flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.api.entity.ProcessFlowEntity;

import java.util.ArrayList;

public class ProcessFlowAdapter extends RecyclerView.Adapter<ProcessFlowAdapter.ViewHolder> {

    /**
     * A private copy of the rows: because the caller's elements are added here, later changes to
     * the caller's list do not change what this adapter shows or counts.
     */
    private final ArrayList<ProcessFlowEntity.ProcessFlowData> items = new ArrayList<>();
    private final Context context;
    private final ProcessFlowActivity.ProcessFlowItemClickListener listener;

    public ProcessFlowAdapter(Context context, ArrayList<ProcessFlowEntity.ProcessFlowData> list, ProcessFlowActivity.ProcessFlowItemClickListener listener) {
        this.context = context;
        items.addAll(list);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chart_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProcessFlowEntity.ProcessFlowData item = items.get(position);

        holder.titleTextView.setText(item.getTitle());
        holder.startTimeTextView.setText(context.getString(R.string.term_format, item.getStart_on(), item.getEnd_on()));
        holder.userNameTextView.setText(context.getString(R.string.author_format, item.getUser_name()));
        holder.updateTimeTextView.setText(context.getString(R.string.updatetime_format, item.getUpdated_at()));
        // The click listener is set on every bind because holders are recycled; the lambda
        // captures the item for this position, so a reused holder reports its current row.
        holder.rootView.setOnClickListener(v -> listener.onClickRow(item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleTextView;
        TextView startTimeTextView;
        TextView userNameTextView;
        TextView updateTimeTextView;

        /**
         * Views are looked up once per holder here, so binding does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rootView=itemView.findViewById(R.id.rootView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            userNameTextView = itemView.findViewById(R.id.tv_owner);
            startTimeTextView = itemView.findViewById(R.id.tv_time);
            updateTimeTextView = itemView.findViewById(R.id.tv_time_update);
        }
    }
}
