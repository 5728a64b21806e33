/*
 * Binds the iron-pipe filter form, a ConstraintLayout tree holding a filter button, a
 * connect-symbols checkbox, a RecyclerView, a plain divider-style View and TableRow/LinearLayout
 * rows for angle, connection format, nominal diameter and tube shape or format. bind resolves
 * twenty children in a fixed order, stops at the first absent one, and calls the private
 * constructor only after all are found, so no instance exists with a missing view. Several layout
 * ids differ only in naming style, one snake-case and one camel-case. This produces field pairs
 * such as layoutAngle and layoutAngle1, which refer to different views of different types.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentFilterIronPipeBinding implements ViewBinding {
  /**
   * bind casts the outermost view to ConstraintLayout. It is a different view from layoutFilter,
   * which is another ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final CheckBox cbConnectSymbols;

  @NonNull
  public final TextView labelAngle;

  /**
   * Comes from R.id.layout_angle as a TableRow. Both layout_angle and layoutAngle map to the name
   * layoutAngle, so the camel-case id becomes layoutAngle1.
   */
  @NonNull
  public final TableRow layoutAngle;

  /**
   * Comes from R.id.layoutAngle as a LinearLayout. It is a separate view from the TableRow in
   * layoutAngle, so code must pick the field whose type and id it needs.
   */
  @NonNull
  public final LinearLayout layoutAngle1;

  @NonNull
  public final TableRow layoutCheckbox;

  /**
   * Comes from R.id.layout_connection_format as a TableRow. Its pair, layoutConnectionFormat1, is
   * the LinearLayout from R.id.layoutConnectionFormat.
   */
  @NonNull
  public final TableRow layoutConnectionFormat;

  @NonNull
  public final LinearLayout layoutConnectionFormat1;

  @NonNull
  public final ConstraintLayout layoutFilter;

  /**
   * Comes from R.id.layout_nominal_diameter as a TableRow. Its pair, layoutNominalDiameter1, is
   * the LinearLayout from R.id.layoutNominalDiameter.
   */
  @NonNull
  public final TableRow layoutNominalDiameter;

  @NonNull
  public final LinearLayout layoutNominalDiameter1;

  @NonNull
  public final LinearLayout layoutScroll;

  /**
   * Comes from R.id.layout_tube_format. It has no camel-case twin, so there is no
   * layoutTubeFormat1, and the tube-shape LinearLayout is a separately named field,
   * layoutTubeShape.
   */
  @NonNull
  public final TableRow layoutTubeFormat;

  @NonNull
  public final LinearLayout layoutTubeShape;

  /**
   * The only list view in this layout, bound from R.id.recycle_water.
   */
  @NonNull
  public final RecyclerView recycleWater;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvConnectionFormat;

  @NonNull
  public final TextView tvNominalDiameter;

  @NonNull
  public final TextView tvTubeShape;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFilterIronPipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFilter, @NonNull CheckBox cbConnectSymbols, @NonNull TextView labelAngle,
      @NonNull TableRow layoutAngle, @NonNull LinearLayout layoutAngle1,
      @NonNull TableRow layoutCheckbox, @NonNull TableRow layoutConnectionFormat,
      @NonNull LinearLayout layoutConnectionFormat1, @NonNull ConstraintLayout layoutFilter,
      @NonNull TableRow layoutNominalDiameter, @NonNull LinearLayout layoutNominalDiameter1,
      @NonNull LinearLayout layoutScroll, @NonNull TableRow layoutTubeFormat,
      @NonNull LinearLayout layoutTubeShape, @NonNull RecyclerView recycleWater,
      @NonNull TextView tvAngle, @NonNull TextView tvConnectionFormat,
      @NonNull TextView tvNominalDiameter, @NonNull TextView tvTubeShape, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cbConnectSymbols = cbConnectSymbols;
    this.labelAngle = labelAngle;
    this.layoutAngle = layoutAngle;
    this.layoutAngle1 = layoutAngle1;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutConnectionFormat = layoutConnectionFormat;
    this.layoutConnectionFormat1 = layoutConnectionFormat1;
    this.layoutFilter = layoutFilter;
    this.layoutNominalDiameter = layoutNominalDiameter;
    this.layoutNominalDiameter1 = layoutNominalDiameter1;
    this.layoutScroll = layoutScroll;
    this.layoutTubeFormat = layoutTubeFormat;
    this.layoutTubeShape = layoutTubeShape;
    this.recycleWater = recycleWater;
    this.tvAngle = tvAngle;
    this.tvConnectionFormat = tvConnectionFormat;
    this.tvNominalDiameter = tvNominalDiameter;
    this.tvTubeShape = tvTubeShape;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterIronPipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterIronPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent only shapes the root's
    // layout params, and adding to it is done below when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_filter_iron_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterIronPipeBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, so the exception after the block names the view that broke
    // the chain.
    int id;
    // Any failed lookup breaks out to the error path. Only a run in which all twenty lookups
    // succeed returns from inside the block.
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cb_connect_symbols;
      CheckBox cbConnectSymbols = ViewBindings.findChildViewById(rootView, id);
      if (cbConnectSymbols == null) {
        break missingId;
      }

      id = R.id.labelAngle;
      TextView labelAngle = ViewBindings.findChildViewById(rootView, id);
      if (labelAngle == null) {
        break missingId;
      }

      id = R.id.layout_angle;
      TableRow layoutAngle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAngle == null) {
        break missingId;
      }

      // Order matters only for error reporting: if both layout_angle and layoutAngle were absent,
      // the message would name layout_angle, because it is checked first.
      id = R.id.layoutAngle;
      LinearLayout layoutAngle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAngle1 == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      TableRow layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_connection_format;
      TableRow layoutConnectionFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionFormat == null) {
        break missingId;
      }

      id = R.id.layoutConnectionFormat;
      LinearLayout layoutConnectionFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionFormat1 == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_nominal_diameter;
      TableRow layoutNominalDiameter = ViewBindings.findChildViewById(rootView, id);
      if (layoutNominalDiameter == null) {
        break missingId;
      }

      id = R.id.layoutNominalDiameter;
      LinearLayout layoutNominalDiameter1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNominalDiameter1 == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_tube_format;
      TableRow layoutTubeFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutTubeFormat == null) {
        break missingId;
      }

      id = R.id.layoutTubeShape;
      LinearLayout layoutTubeShape = ViewBindings.findChildViewById(rootView, id);
      if (layoutTubeShape == null) {
        break missingId;
      }

      id = R.id.recycle_water;
      RecyclerView recycleWater = ViewBindings.findChildViewById(rootView, id);
      if (recycleWater == null) {
        break missingId;
      }

      id = R.id.tvAngle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tvConnectionFormat;
      TextView tvConnectionFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionFormat == null) {
        break missingId;
      }

      id = R.id.tvNominalDiameter;
      TextView tvNominalDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalDiameter == null) {
        break missingId;
      }

      id = R.id.tvTubeShape;
      TextView tvTubeShape = ViewBindings.findChildViewById(rootView, id);
      if (tvTubeShape == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor, because many parameters share a type (eight
      // LinearLayout/TableRow pairs, five TextViews) and a swap would still compile.
      return new FragmentFilterIronPipeBinding((ConstraintLayout) rootView, btnFilter,
          cbConnectSymbols, labelAngle, layoutAngle, layoutAngle1, layoutCheckbox,
          layoutConnectionFormat, layoutConnectionFormat1, layoutFilter, layoutNominalDiameter,
          layoutNominalDiameter1, layoutScroll, layoutTubeFormat, layoutTubeShape, recycleWater,
          tvAngle, tvConnectionFormat, tvNominalDiameter, tvTubeShape, viewLine);
    }
    // getResourceName turns the int id into a readable package:type/entry string. For example, a
    // missing divider is reported by a name ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no binding with an empty field reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
