/*
 * Looks up the row layout and version label of a VersionAdapter.ViewHolder by id and clears both
 * fields again on unbind.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class VersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VersionAdapter.ViewHolder target;

  public VersionAdapter$ViewHolder_ViewBinding(VersionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_version_layout, "field 'itemLayout'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_plan, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.tvVersion = null;
  }
}
