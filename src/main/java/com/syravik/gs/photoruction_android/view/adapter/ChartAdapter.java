/*
 * Lists chart summaries in a RecyclerView, one row per ChartData with title, period, author and
 * last update time, and passes the tapped row's data to a ChartActivity.ChartItemClickListener.
 * The constructor copies the given entries into the adapter's own list, so later changes to the
 * caller's list are not shown. Rows are inflated from the row layout and filled in
 * onBindViewHolder.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.rest.entity.ChartEntity;
import com.syravik.gs.photoruction_android.view.activity.ChartActivity;

import java.util.ArrayList;

public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder> {

    private ArrayList<ChartEntity.ChartData> items = new ArrayList<>();
    private Context context;

    private ChartActivity.ChartItemClickListener listener;

    public ChartAdapter(Context context, ArrayList<ChartEntity.ChartData> 	data, ChartActivity.ChartItemClickListener listener) {
        this.context = context;
        // addAll puts the references into a separate list; the entries themselves are still shared
        // with the caller.
        items.addAll(data);
        this.listener = listener;
    }

    /**
     * Caches a row's views, looked up once per inflated layout so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleTextView;
        TextView userNameTextView;
        TextView startTimeTextView;
        TextView updateTimeTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
            userNameTextView = (TextView) itemView.findViewById(R.id.tv_owner);
            startTimeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            updateTimeTextView = (TextView) itemView.findViewById(R.id.tv_time_update);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chart_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChartEntity.ChartData data = items.get(position);

        holder.titleTextView.setText(data.getTitle());
        // term_format receives the start and end values in that order, so the string resource's
        // placeholders decide how the period reads.
        holder.startTimeTextView.setText(context.getString(R.string.term_format,
                data.getStart_on(), data.getEnd_on()));
        // The author and update-time lines each go through their own format resource, so their
        // wording lives in resources rather than here.
        holder.userNameTextView.setText(context.getString(R.string.author_format, data.getUser_name()));

        holder.updateTimeTextView.setText(context.getString(R.string.updatetime_format, data.getUpdated_at()));

        // Set on each bind so a reused row reports the data of the position it now shows, not the
        // one it was created for.
        holder.rootView.setOnClickListener(v-> listener.onClickRow(data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
