/*
 * Wraps the item_filter_plan layout, exposing a check mark, an annotation icon, an expandable row
 * with its own image and label, a nested RecyclerView, a spacer and a title as typed fields.
 * inflate creates the view tree and hands it to bind, which resolves the eight children in order
 * and builds the binding only if none is missing. rootLayout and getRoot refer to the same
 * LinearLayout root, so layout changes through either affect the one view.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemFilterPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView iconAnnotation;

  @NonNull
  public final ImageView imgLayoutDown;

  @NonNull
  public final TableRow layoutDown;

  @NonNull
  public final RecyclerView recyclerChildFilter;

  /**
   * Filled by casting the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as plain View, so bind accepts any view class carrying space_view; callers needing
   * more than View methods must cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvLayoutDown;

  @NonNull
  public final TextView tvTitle;

  private ItemFilterPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMark,
      @NonNull ImageView iconAnnotation, @NonNull ImageView imgLayoutDown,
      @NonNull TableRow layoutDown, @NonNull RecyclerView recyclerChildFilter,
      @NonNull LinearLayout rootLayout, @NonNull View spaceView, @NonNull TextView tvLayoutDown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.iconAnnotation = iconAnnotation;
    this.imgLayoutDown = imgLayoutDown;
    this.layoutDown = layoutDown;
    this.recyclerChildFilter = recyclerChildFilter;
    this.rootLayout = rootLayout;
    this.spaceView = spaceView;
    this.tvLayoutDown = tvLayoutDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attaching happens below, and
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_filter_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view; all eight must be found before
    // the constructor runs.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.icon_annotation;
      ImageView iconAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (iconAnnotation == null) {
        break missingId;
      }

      id = R.id.img_layout_down;
      ImageView imgLayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutDown == null) {
        break missingId;
      }

      id = R.id.layout_down;
      // findChildViewById is generic, so the result is assigned to TableRow without a written
      // cast. A view of another class under this id would throw ClassCastException here.
      TableRow layoutDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.recycler_child_filter;
      RecyclerView recyclerChildFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChildFilter == null) {
        break missingId;
      }

      // Taken between lookups, but a cast cannot yield null, so its position does not change which
      // missing id is reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_layout_down;
      TextView tvLayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFilterPlanBinding((LinearLayout) rootView, checkMark, iconAnnotation,
          imgLayoutDown, layoutDown, recyclerChildFilter, rootLayout, spaceView, tvLayoutDown,
          tvTitle);
    }
    // Resolves the failing id to its resource name, e.g. a missing tv_title gives a message ending
    // in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
