/*
 * Exposes the root LinearLayout of the blackboard_icon layout, which is the binding's only view.
 * Since no child ids are looked up, bind fails only on a null or wrongly typed root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class BlackboardIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlackboardIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackboardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackboardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.blackboard_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackboardIconBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new BlackboardIconBinding(rootView1);
  }
}
