/*
 * Binds the refine search layout: a row of clear and OK buttons plus a RecyclerView under a
 * CoordinatorLayout root. inflate creates the layout and delegates to bind. bind finds the four
 * children in order and throws on the first missing one. Otherwise it builds the binding, whose
 * root is reachable only through getRoot.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Instances come only from bind, once all four children are found, so none of the public fields is
 * null.
 */
public final class FragmentRefineSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The two Button parameters share a type, so their order must match what bind passes.
   */
  private FragmentRefineSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonRow, @NonNull Button clearButton, @NonNull Button okButton,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.clearButton = clearButton;
    this.okButton = okButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; whether to attach is decided on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_refine_search, parent, false);
    // Calling with attachToParent true and a null parent throws when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefineSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With several views missing, only the first in this order (button_row, clear_button,
      // ok_button, recycler) is reported.
      id = R.id.button_row;
      ConstraintLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException otherwise; unlike
      // the detail bindings, no public field exposes this root.
      return new FragmentRefineSearchBinding((CoordinatorLayout) rootView, buttonRow, clearButton,
          okButton, recycler);
    }
    // The exception names the missing view, for example
    // "com.syravik.gs.photoruction_android:id/ok_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
