/*
 * Wraps the inflated adapter_project_tag_detail layout and exposes typed references to its views.
 * Callers reach an instance through inflate, which inflates and then delegates to bind, or through
 * bind on a root they already hold. bind confirms that the label_value child exists before the
 * private constructor stores the references.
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

public final class AdapterProjectTagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final ConstraintLayout projectInfoOther;

  private AdapterProjectTagDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterProjectTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets layout params come from the parent while
    // inflate still returns this layout's root rather than the parent; when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_project_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectTagDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // The root doubles as projectInfoOther, so both fields refer to one object, and a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout projectInfoOther = (ConstraintLayout) rootView;

      return new AdapterProjectTagDetailBinding((ConstraintLayout) rootView, labelValue,
          projectInfoOther);
    }
    // Example: a layout lacking label_value reaches this line, and the message ends with its full
    // resource name in package:id/label_value form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
