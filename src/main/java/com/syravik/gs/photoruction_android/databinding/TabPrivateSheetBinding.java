/*
 * Wraps the tab_private_sheet layout, whose root LinearLayout is itself the only exposed view.
 * bind looks up no children and stores the same root object in both fields.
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

public final class TabPrivateSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabPrivateSheet;

  private TabPrivateSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabPrivateSheet) {
    this.rootView = rootView;
    this.tabPrivateSheet = tabPrivateSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPrivateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPrivateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_private_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPrivateSheetBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, this check turns a null argument into a NullPointerException
    // labelled "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both locals refer to one object, so tabPrivateSheet and getRoot() return the same view. A
    // root that is not a LinearLayout throws ClassCastException here.
    LinearLayout tabPrivateSheet = (LinearLayout) rootView;
    LinearLayout rootLinearLayout = (LinearLayout) rootView;

    return new TabPrivateSheetBinding(rootLinearLayout, tabPrivateSheet);
  }
}
