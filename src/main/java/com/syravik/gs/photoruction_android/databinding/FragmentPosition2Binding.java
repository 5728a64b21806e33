/*
 * Binds the fragment_position2 layout, a LinearLayout root with two TextViews, a LinearLayout, a
 * Toolbar and a DrawAnnotationScaleImageView. inflate creates the tree, bind resolves the
 * children, and the private constructor stores them in final fields. The root appears twice: as
 * rootView behind getRoot and as planRootLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

public final class FragmentPosition2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abConfirm;

  @NonNull
  public final TextView noPlanText;

  /**
   * In this layout pin_delete is a LinearLayout, while FragmentPositionBinding binds the same id
   * as a TextView. Code shared by both screens cannot treat the field as one type.
   */
  @NonNull
  public final LinearLayout pinDelete;

  @NonNull
  public final DrawAnnotationScaleImageView planImageView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout planRootLayout;

  @NonNull
  public final Toolbar toolbar2;

  private FragmentPosition2Binding(@NonNull LinearLayout rootView, @NonNull TextView abConfirm,
      @NonNull TextView noPlanText, @NonNull LinearLayout pinDelete,
      @NonNull DrawAnnotationScaleImageView planImageView, @NonNull LinearLayout planRootLayout,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.abConfirm = abConfirm;
    this.noPlanText = noPlanText;
    this.pinDelete = pinDelete;
    this.planImageView = planImageView;
    this.planRootLayout = planRootLayout;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosition2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosition2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_position2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosition2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends in an exception.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.ab_confirm;
      TextView abConfirm = ViewBindings.findChildViewById(rootView, id);
      if (abConfirm == null) {
        break missingId;
      }

      id = R.id.no_plan_text;
      TextView noPlanText = ViewBindings.findChildViewById(rootView, id);
      if (noPlanText == null) {
        break missingId;
      }

      id = R.id.pin_delete;
      LinearLayout pinDelete = ViewBindings.findChildViewById(rootView, id);
      if (pinDelete == null) {
        break missingId;
      }

      id = R.id.planImageView;
      DrawAnnotationScaleImageView planImageView = ViewBindings.findChildViewById(rootView, id);
      if (planImageView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. This step leaves id unchanged, so a
      // later failure still reports its own id. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout planRootLayout = (LinearLayout) rootView;

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new FragmentPosition2Binding((LinearLayout) rootView, abConfirm, noPlanText, pinDelete,
          planImageView, planRootLayout, toolbar2);
    }
    // Reached only after a break. If toolbar2 is the missing view, the four earlier lookups have
    // passed and the message ends in id/toolbar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
