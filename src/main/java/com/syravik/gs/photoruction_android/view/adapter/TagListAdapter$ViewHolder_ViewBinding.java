/*
 * Fills and clears the three view fields of a TagListAdapter.ViewHolder; ButterKnife.bind looks up
 * this class for that holder.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class TagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagListAdapter.ViewHolder target;

  public TagListAdapter$ViewHolder_ViewBinding(TagListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with the id; the quoted field
    // name goes into that error message.
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.layout_teams, "field 'teamLayout'", LinearLayout.class);
    target.tvNameTeam = Utils.findRequiredViewAsType(source, R.id.tv_name_team, "field 'tvNameTeam'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_select_team, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    TagListAdapter.ViewHolder target = this.target;
    // unbind works once: it drops the holder reference and nulls its fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLayout = null;
    target.tvNameTeam = null;
    target.imgSelected = null;
  }
}
