/*
 * Binds a project info detail row: a ConstraintLayout root with a name label and a value label.
 * Either inflate overload expands the layout detached and optionally adds it to the parent, then
 * bind finds both labels by id.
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

public final class AdapterProjectInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelValue;

  private AdapterProjectInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelName, @NonNull TextView labelValue) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.labelValue = labelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjectInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view as the row's root for bind; a true attachToParent
    // needs a non-null parent below.
    View root = inflater.inflate(R.layout.adapter_project_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectInfoDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // label_name is checked before label_value, so when both are missing only label_name is
    // reported in the message, by its full resource name.
    missingId: {
      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new AdapterProjectInfoDetailBinding((ConstraintLayout) rootView, labelName,
          labelValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
