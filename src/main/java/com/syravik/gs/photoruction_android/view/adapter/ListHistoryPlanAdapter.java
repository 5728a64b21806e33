/*
 * Shows history plan entries as rows with a title and a date, and passes the tapped row's view
 * model to the listener.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.viewmodel.HistoryPlanViewModel;

import java.util.List;

public final class ListHistoryPlanAdapter extends RecyclerView.Adapter<ListHistoryPlanAdapter.HistoryPlanViewHolder> {

    private Context mContext;
    private List<HistoryPlanViewModel.HistoryPlanItemViewModel> listItems;
    private ListHistoryPlanAdapterListener listener;
    /**
     * Keeps the caller's list as given, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public ListHistoryPlanAdapter(Context mContext, List<HistoryPlanViewModel.HistoryPlanItemViewModel> listItems, ListHistoryPlanAdapterListener listener) {
        this.mContext = mContext;
        this.listItems = listItems;
        this.listener = listener;
    }

    @Override
    public HistoryPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_plan_history, parent, false);
        return new HistoryPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryPlanViewHolder holder, int position) {
        // Binds only positions inside the list, and leaves any other holder unchanged.
        if (position < listItems.size()) {
            holder.bind(listItems.get(position), listener);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    class HistoryPlanViewHolder extends RecyclerView.ViewHolder {

        ViewGroup contentView;
        TextView txvTitle, txvDate;

        HistoryPlanViewHolder(View itemView) {
            super(itemView);
            contentView = (ViewGroup) itemView.findViewById(R.id.contentView);
            txvTitle = (TextView) itemView.findViewById(R.id.txvTitle);
            txvDate = (TextView) itemView.findViewById(R.id.txvDate);
        }

        /**
         * Sets the text and replaces the click listener on each bind, so a recycled view reports
         * its current view model. A tap does nothing when the listener is null.
         */
        void bind(HistoryPlanViewModel.HistoryPlanItemViewModel viewModel, ListHistoryPlanAdapterListener listener) {
            txvTitle.setText(viewModel.getTitle());
            txvDate.setText(viewModel.getDate());
            contentView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.didSelect(viewModel);
                }
            });
        }

    }

    /**
     * Receives the view model of the row whose content view was tapped.
     */
    public interface ListHistoryPlanAdapterListener {
        void didSelect(HistoryPlanViewModel.HistoryPlanItemViewModel historyPlanItem);
    }
}
