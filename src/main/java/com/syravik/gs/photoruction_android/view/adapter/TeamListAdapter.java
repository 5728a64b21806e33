/*
 * Lists teams in a RecyclerView, showing each team's name and a selection mark for ids in a
 * caller-supplied list of selected ids. Taps report the team id to the hosting context, which must
 * implement OnClickListenner. The adapter never changes the selection itself, so the host passes
 * the new selection back through updateTeamSelected, which redraws every row.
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
import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam;

import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.ViewHolder> {
    private Context context;
    private List<RLMTeam> list;
    private OnClickListenner listenner ;
    private List<String> listIdSelected;
    public TeamListAdapter(Context context, List<RLMTeam> list,List<String> listIdSelected) {
        this.context = context;
        // The context is cast to the listener, so constructing the adapter with a context that
        // does not implement OnClickListenner throws ClassCastException.
        this.listenner = (OnClickListenner) context;
        this.list = list;
        this.listIdSelected=listIdSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_teams, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RLMTeam rlmTeam = list.get(position);
        holder.tvNameTeam.setText(rlmTeam.getName());
        // Ids are compared in their string form, and a null or empty selection list marks nothing;
        // INVISIBLE keeps the mark's space in the row.
        if(listIdSelected!=null && listIdSelected.size()>0 && listIdSelected.contains(rlmTeam.getId().toString())){
            holder.imgSelected.setVisibility(View.VISIBLE);
        }else {
            holder.imgSelected.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind, capturing this row's team, so a reused holder
        // reports the team it currently shows.
        holder.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.onClick(rlmTeam.getId());

            }
        });
    }

    public void updateTeamSelected(List<String> listIdSelected) {
        this.listIdSelected=listIdSelected;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference instead of appending to it, then redraws every row.
     */
    public void addAll(List<RLMTeam> list){
        this.list=list;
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
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnClickListenner{
        void onClick(Integer id);
    }
}
