/*
 * Shows a list of members with their names and a check mark for checked items. The signed-in
 * user's own name is shown through a separate format string. Clicks are forwarded to the listener
 * set through setOnItemClickListener.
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
import com.syravik.gs.photoruction_android.item.MemberItem;
import com.syravik.gs.photoruction_android.utils.AccountManager;

import java.util.ArrayList;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ItemHolder> {

    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<MemberItem> memberItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    private LayoutInflater layoutInflater;

    public MemberListAdapter(Context context, ArrayList<MemberItem> memberItems){
        this.context = context;
        layoutInflater= LayoutInflater.from(context);
        this.memberItems = memberItems;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_member, parent, false);
        ItemHolder holder = new ItemHolder(view,this);
        return holder;
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MemberItem item = memberItems.get(position);
        // A new AccountManager is created on each bind. The user id is turned into a string so it
        // can be compared with the member's string id.
        AccountManager manager = new AccountManager(context);
        String idAccount = String.valueOf(manager.getUserId());
        if (item.getId().equals(idAccount)){
            holder.memberName.setText(context.getString(R.string.one_self_format,item.getName()));
        } else {
            holder.memberName.setText(item.getName());
        }

        // The check mark is shown for checked items and hidden otherwise.
        if (item.isChecked()){
            holder.memberCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so row layout does not shift when items are
            // checked or unchecked.
            holder.memberCheck.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return memberItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public static interface OnItemClickListener {
        void onItemClick(ItemHolder holder, int position);
    }

    /**
     * Static holder that keeps a reference to its adapter and reads the listener at click time, so
     * a listener set after the holders were created still receives clicks.
     */
    public static class ItemHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        TextView memberName;
        public ImageView memberCheck;
        MemberListAdapter parent;
        public ItemHolder(View itemView, MemberListAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.parent = parent;
            memberName = (TextView)itemView.findViewById(R.id.member_name);
            memberCheck = (ImageView)itemView.findViewById(R.id.member_check);
        }

        @Override
        public void onClick(View v) {
            // The position passed on is the holder's adapter position at the moment of the click.
            OnItemClickListener onItemClickListener = parent.getOnItemClickListener();
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(this,getAdapterPosition());
            }
        }
    }


}
