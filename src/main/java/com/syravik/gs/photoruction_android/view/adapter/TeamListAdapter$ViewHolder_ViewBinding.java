/*
 * Wires the three views of a TeamListAdapter.ViewHolder from its row by id and clears them again
 * on unbind. The constructor fills the fields; unbind nulls them and may run only once.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class TeamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamListAdapter.ViewHolder target;

  public TeamListAdapter$ViewHolder_ViewBinding(TeamListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named class,
    // with the quoted field name in the message.
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.layout_teams, "field 'teamLayout'", LinearLayout.class);
    target.tvNameTeam = Utils.findRequiredViewAsType(source, R.id.tv_name_team, "field 'tvNameTeam'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_select_team, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLayout = null;
    target.tvNameTeam = null;
    target.imgSelected = null;
  }
}
