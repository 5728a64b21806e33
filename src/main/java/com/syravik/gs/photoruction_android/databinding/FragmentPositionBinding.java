/*
 * Binds the fragment_position layout, whose CoordinatorLayout root contains a
 * DrawAnnotationScaleImageView, a Toolbar, a ConstraintLayout, a FrameLayout, a button, a
 * ProgressBar and three TextViews. bind resolves these nine children by id and reuses the root as
 * planRootLayout, then the private constructor fills the final fields. Both inflate overloads end
 * in bind, and getRoot returns the root the binding was built from.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

public final class FragmentPositionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  /**
   * A ConstraintLayout here, whereas the footer field in FragmentPlanTaskListBinding is a
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final TextView noPlanText;

  /**
   * Bound as a TextView in this layout, but as a LinearLayout under the same id in
   * FragmentPosition2Binding.
   */
  @NonNull
  public final TextView pinDelete;

  @NonNull
  public final DrawAnnotationScaleImageView planImage;

  /**
   * The root itself, assigned in bind without a lookup, so it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout planRootLayout;

  @NonNull
  public final TextView planSelect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPositionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull ConstraintLayout footer,
      @NonNull FrameLayout layoutDownload, @NonNull TextView noPlanText,
      @NonNull TextView pinDelete, @NonNull DrawAnnotationScaleImageView planImage,
      @NonNull CoordinatorLayout planRootLayout, @NonNull TextView planSelect,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.footer = footer;
    this.layoutDownload = layoutDownload;
    this.noPlanText = noPlanText;
    this.pinDelete = pinDelete;
    this.planImage = planImage;
    this.planRootLayout = planRootLayout;
    this.planSelect = planSelect;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, addView adds it once, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends in an exception.
    int id;
    // Nine lookups run in field order, and id is set before each. A break leaves id at the first
    // view not found, and the code after the block reports it.
    missingId: {
      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.layout_download;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.no_plan_text;
      TextView noPlanText = ViewBindings.findChildViewById(rootView, id);
      if (noPlanText == null) {
        break missingId;
      }

      id = R.id.pin_delete;
      TextView pinDelete = ViewBindings.findChildViewById(rootView, id);
      if (pinDelete == null) {
        break missingId;
      }

      id = R.id.plan_image;
      DrawAnnotationScaleImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      // This cast does not touch id, and it throws ClassCastException if the root is not a
      // CoordinatorLayout. The lookups after it still report their own ids.
      CoordinatorLayout planRootLayout = (CoordinatorLayout) rootView;

      id = R.id.plan_select;
      TextView planSelect = ViewBindings.findChildViewById(rootView, id);
      if (planSelect == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The same root object is passed twice, as
      // rootView and as planRootLayout.
      return new FragmentPositionBinding((CoordinatorLayout) rootView, btnDownload, footer,
          layoutDownload, noPlanText, pinDelete, planImage, planRootLayout, planSelect, progressBar,
          toolbar);
    }
    // Reached only through a break. For example, if progress_bar is absent, the seven earlier
    // lookups succeed, toolbar is never searched, and the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
