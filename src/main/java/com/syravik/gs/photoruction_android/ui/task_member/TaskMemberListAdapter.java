/*
 * Shows candidate task members as a list with a check mark per row and reports taps to one
 * registered listener. The owner supplies the list through setMemberItems and must call a notify
 * method afterwards, since the adapter does not. Each ItemHolder forwards its click to the
 * adapter's listener together with its current adapter position.
 */
package com.syravik.gs.photoruction_android.ui.task_member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class TaskMemberListAdapter extends RecyclerView.Adapter<TaskMemberListAdapter.ItemHolder> {
  private LayoutInflater layoutInflater;
  private Context context;
  private List<TaskMemberUiModel> uiModels = new ArrayList<>();

  private OnItemClickListener onItemClickListener;

  public TaskMemberListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = layoutInflater.inflate(R.layout.grid_item_member, parent, false);
    return new ItemHolder(view, this);
  }

  /**
   * The signed-in user's row is labelled by wrapping the name in the one_self_format string; the
   * check icon uses INVISIBLE rather than GONE so the row keeps its size when toggled.
   */
  @Override
  public void onBindViewHolder(ItemHolder holder, int position) {
    TaskMemberUiModel member = uiModels.get(position);
    String uid = String.valueOf(new AccountManager(context).getUserId());
    if (member.getId().equals(uid)) {
      holder.memberName.setText(context.getString(R.string.one_self_format, member.getName()));
    } else {
      holder.memberName.setText(member.getName());
    }
    if(member.isChecked()) {
      holder.memberCheck.setVisibility(View.VISIBLE);
    } else {
      holder.memberCheck.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return uiModels.size();
  }

  /**
   * Keeps the caller's list itself, so changes the caller makes to its items, such as toggling a
   * check, appear on the next bind.
   */
  public void setMemberItems(List<TaskMemberUiModel> memberList) {
    uiModels = memberList;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(ItemHolder holder, int position);
  }

  public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TaskMemberListAdapter parent;
    TextView memberName;
    public ImageView memberCheck;
    public ItemHolder(View view, TaskMemberListAdapter parent) {
      super(view);
      view.setOnClickListener(this);
      this.parent = parent;
      memberName = (TextView) view.findViewById(R.id.member_name);
      memberCheck = (ImageView) view.findViewById(R.id.member_check);
    }

    /**
     * Taps are ignored while no listener is set.
     */
    @Override
    public void onClick(View view) {
      OnItemClickListener listener = parent.getOnItemClickListener();
      if (listener != null) {
        listener.onItemClick(this, getAdapterPosition());
      }
    }
  }
}
