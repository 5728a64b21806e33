/*
 * Shows a fixed set of OthersDataItem rows, each with an icon, a title string resource and an
 * optional arrow. A tap on a row hands that row's item to the OthersFragment listener. The adapter
 * keeps the list object it was given and replaceList refills it in place.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem;
import com.syravik.gs.photoruction_android.view.fragment.OthersFragment;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class OthersListAdapter extends RecyclerView.Adapter<OthersListAdapter.ViewHolder> {

    public Context context;
    private ArrayList<OthersDataItem> othersDataItems;
    private OthersFragment.OthersListItemListener rowClickListener;

    /**
     * Clears and refills the adapter's own list object, which is the same object passed to the
     * constructor, then redraws every row.
     */
    public void replaceList(ArrayList<OthersDataItem> listToReplace) {
        othersDataItems.clear();
        othersDataItems.addAll(listToReplace);
        notifyDataSetChanged();
    }

    /**
     * The list is stored as given, not copied, so outside changes to it show after the next
     * notify.
     */
    public OthersListAdapter(Context context, ArrayList<OthersDataItem> othersDataItems, OthersFragment.OthersListItemListener rowClickListener) {
        this.context = context;
        this.othersDataItems = othersDataItems;
        this.rowClickListener = rowClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_others_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(context, othersDataItems.get(position), rowClickListener);
    }

    @Override
    public int getItemCount() {
        return othersDataItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View parentView;
        private ImageView iconImage;
        private TextView titleRow;
        private ViewGroup layoutArrow;

        public ViewHolder(View parentView) {

            super(parentView);
            this.parentView = parentView;

            iconImage = (ImageView) parentView.findViewById(R.id.iconImage);
            titleRow = (TextView) parentView.findViewById(R.id.titleRow);
            layoutArrow = (ViewGroup) parentView.findViewById(R.id.layoutArrow);


        }

        void bindData(final Context context, final OthersDataItem othersItem, final OthersFragment.OthersListItemListener rowClickListener) {
            this.iconImage.setImageResource(othersItem.getIconResource());
            // The item stores a string resource id, which is resolved through the context here.
            this.titleRow.setText(context.getResources().getString(othersItem.getItemTitleResource()));

            // With the arrow hidden, GONE also removes its space, so the title can use the full
            // row width.
            if (othersItem.isShowArrow()) {
                this.layoutArrow.setVisibility(View.VISIBLE);
                this.layoutArrow.invalidate();
            } else {
                this.layoutArrow.setVisibility(View.GONE);
                this.layoutArrow.invalidate();
            }

            // The click listener is replaced on every bind, so a recycled row always reports the
            // item it currently shows.
            this.parentView.setOnClickListener(view -> {
                rowClickListener.onRowClicked(othersItem);
            });
        }
    }
}
