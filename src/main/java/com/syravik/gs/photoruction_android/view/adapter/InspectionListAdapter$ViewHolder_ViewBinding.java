/*
 * Connects an InspectionListAdapter.ViewHolder's fields to the views of its row layout and clears
 * them again. The constructor fills every field from the source view; unbind sets them to null and
 * can run only once.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class InspectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionListAdapter.ViewHolder target;

  @UiThread
  public InspectionListAdapter$ViewHolder_ViewBinding(InspectionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so the row layout must contain all seven ids with these classes.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item_inspection, "field 'layoutItem'", ConstraintLayout.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgColor = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'imgColor'", ImageView.class);
    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tv_name_category, "field 'tvNameCategory'", TextView.class);
    target.tvNumCheck = Utils.findRequiredViewAsType(source, R.id.tv_num_check, "field 'tvNumCheck'", TextView.class);
    target.imgBlackBoard = Utils.findRequiredViewAsType(source, R.id.img_black_board, "field 'imgBlackBoard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected even if the holder lives on.
    target.layoutItem = null;
    target.btnInfo = null;
    target.tvName = null;
    target.imgColor = null;
    target.tvNameCategory = null;
    target.tvNumCheck = null;
    target.imgBlackBoard = null;
  }
}
