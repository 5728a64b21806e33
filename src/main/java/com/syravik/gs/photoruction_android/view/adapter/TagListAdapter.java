/*
 * Lists tags by name, marks those whose id is in a selected-id list, and reports a tapped tag's id
 * to the hosting context. Selection is not changed here; the host passes a new list through
 * updateTagSelected, which rebinds every row.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.common.RLMTag;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {
    private Context context;
    private List<RLMTag> list;
    private List<String> listIdSelected;
    private OnClickListenner listenner;

    public TagListAdapter(Context context, List<RLMTag> list, List<String> listIdSelected) {
        this.context = context;
        // The context must implement OnClickListenner, or this cast throws a ClassCastException.
        this.listenner = (OnClickListenner) context;
        this.list = list;
        this.listIdSelected = listIdSelected;
    }

    @Override
    public TagListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teams, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagListAdapter.ViewHolder holder, int position) {
        final RLMTag rlmTeam = list.get(position);
        holder.tvNameTeam.setText(rlmTeam.getName());
        // Ids are compared as strings, so the selected list must hold each tag id's toString form;
        // INVISIBLE rather than GONE keeps the image's space in the row.
        if (listIdSelected != null && listIdSelected.size() > 0 && listIdSelected.contains(rlmTeam.getId().toString())) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        }else {
            holder.imgSelected.setVisibility(View.INVISIBLE);
        }
        holder.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tag's id as a string.
                listenner.onClick(rlmTeam.getId().toString());
            }
        });
    }

    public void updateTagSelected(List<String> listIdSelected) {
        this.listIdSelected = listIdSelected;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void addAll(List<RLMTag> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_teams)
        LinearLayout teamLayout;

        @BindView(R.id.tv_name_team)
        TextView tvNameTeam;

        @BindView(R.id.img_select_team)
        ImageView imgSelected;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // TagListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListenner {
        public void onClick(String name);
    }
}
