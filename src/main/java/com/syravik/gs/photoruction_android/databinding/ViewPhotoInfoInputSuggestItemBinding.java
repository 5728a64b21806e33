/*
 * Wraps the view_photo_info_input_suggest_item layout, a ConstraintLayout containing one TextView.
 * bind checks that single child and builds the binding with the root stored in two fields.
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

public final class ViewPhotoInfoInputSuggestItemBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * bind sets to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView item;

  @NonNull
  public final ConstraintLayout rootView;

  private ViewPhotoInfoInputSuggestItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView item, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.item = item;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewPhotoInfoInputSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoInfoInputSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. With attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_photo_info_input_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoInfoInputSuggestItemBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; R.id.item is used directly in both the
    // lookup and the error message.
    TextView item = ViewBindings.findChildViewById(rootView, R.id.item);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // The same root fills both rootView_ and rootView, so getRoot() and the rootView field are
    // identical.
    return new ViewPhotoInfoInputSuggestItemBinding(rootLayout, item, rootLayout);
  }
}
