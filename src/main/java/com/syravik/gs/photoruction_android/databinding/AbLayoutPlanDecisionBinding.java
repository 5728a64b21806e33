/*
 * Binds the ab_layout_plan_decision resource: a RelativeLayout root, exposed through both getRoot
 * and the abLayoutPhotoInfo field, plus one required TextView, abConfirm. bind looks abConfirm up
 * by id and throws a NullPointerException naming the resource if it is missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutPlanDecisionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abConfirm;

  @NonNull
  public final RelativeLayout abLayoutPhotoInfo;

  private AbLayoutPlanDecisionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abConfirm, @NonNull RelativeLayout abLayoutPhotoInfo) {
    this.rootView = rootView;
    this.abConfirm = abConfirm;
    this.abLayoutPhotoInfo = abLayoutPhotoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutPlanDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutPlanDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is passed, provides only layout parameters. Attachment happens solely
    // through the addView call when the flag is set, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.ab_layout_plan_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutPlanDecisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ab_confirm;
      TextView abConfirm = ViewBindings.findChildViewById(rootView, id);
      if (abConfirm == null) {
        break missingId;
      }

      // This is the same object as rootView, obtained by a cast because the id search only covers
      // descendants of the root.
      RelativeLayout abLayoutPhotoInfo = (RelativeLayout) rootView;

      return new AbLayoutPlanDecisionBinding((RelativeLayout) rootView, abConfirm,
          abLayoutPhotoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
