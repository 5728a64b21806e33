/*
 * Binds item_date: a LinearLayout root, an inner LinearLayout with id rootViewDate, and number and
 * title texts. bind casts the root first, then looks up three children in order and throws with
 * the name of the first one missing. inflate feeds a newly created root into bind.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root itself under a public name; getRoot returns the same object through the private root
   * field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child found by id, distinct from rootView despite the similar name.
   */
  @NonNull
  public final LinearLayout rootViewDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemDateBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewDate, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.rootViewDate = rootViewDate;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only by the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rootViewDate;
      LinearLayout rootViewDate = ViewBindings.findChildViewById(rootView, id);
      if (rootViewDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDateBinding((LinearLayout) rootView, rootView2, rootViewDate, tvNumber,
          tvTitle);
    }
    // At this point id is rootViewDate, tv_number or tv_title, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
