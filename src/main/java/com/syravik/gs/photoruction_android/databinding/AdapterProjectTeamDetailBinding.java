/*
 * Binds the adapter_project_team_detail layout to typed fields so callers avoid repeated view
 * lookups. Both inflate overloads end in bind, which looks up label_value under the root and then
 * calls the private constructor. The only other exposed view is the root itself, exposed under a
 * second name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterProjectTeamDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final ConstraintLayout projectInfoOther;

  private AdapterProjectTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelValue, @NonNull ConstraintLayout projectInfoOther) {
    this.rootView = rootView;
    this.labelValue = labelValue;
    this.projectInfoOther = projectInfoOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjectTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout's root; attaching is
    // then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_project_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectTeamDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.label_value;
      // The generic lookup casts to TextView on assignment, so a label_value of another view class
      // throws ClassCastException instead of breaking out.
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // projectInfoOther is not looked up; it is the root cast again, so it and getRoot return the
      // same object.
      ConstraintLayout projectInfoOther = (ConstraintLayout) rootView;

      return new AdapterProjectTeamDetailBinding((ConstraintLayout) rootView, labelValue,
          projectInfoOther);
    }
    // getResourceName turns the failing id into a readable name such as package:id/label_value for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
