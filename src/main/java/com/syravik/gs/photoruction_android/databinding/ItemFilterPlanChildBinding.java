/*
 * Wraps the item_filter_plan_child layout: a check mark, an annotation icon, a spacer and a title
 * inside a LinearLayout root. Field names match ItemFilterPlanBinding, but without the expand row
 * or nested list. inflate feeds the created tree to bind, which checks the four children in order
 * and throws on the first one absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemFilterPlanChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView iconAnnotation;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvTitle;

  private ItemFilterPlanChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMark,
      @NonNull ImageView iconAnnotation, @NonNull LinearLayout rootLayout,
      @NonNull View spaceView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.iconAnnotation = iconAnnotation;
    this.rootLayout = rootLayout;
    this.spaceView = spaceView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPlanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPlanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_plan_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPlanChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order here decides the reported id when several views are missing; checkMark is
    // checked first.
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

      // ClassCastException results if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields alias
      // one view.
      return new ItemFilterPlanChildBinding((LinearLayout) rootView, checkMark, iconAnnotation,
          rootLayout, spaceView, tvTitle);
    }
    // The message carries the full resource name of whichever id failed, e.g. id/space_view if the
    // spacer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
