/*
 * Wraps the ab_layout_change_bb resource, whose RelativeLayout root holds one required TextView,
 * toolbarCancel. Inflating and direct binding share bind, which looks that view up by id. If it is
 * absent, bind throws a NullPointerException carrying its resource name.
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

public final class AbLayoutChangeBbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolbarCancel;

  private AbLayoutChangeBbBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolbarCancel) {
    this.rootView = rootView;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutChangeBbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutChangeBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent's layout parameters apply
    // while attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.ab_layout_change_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutChangeBbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_cancel;
      TextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type fails with a
      // ClassCastException instead of the missing-view error.
      return new AbLayoutChangeBbBinding((RelativeLayout) rootView, toolbarCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
