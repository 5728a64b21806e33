/*
 * Binds item_container_date, a LinearLayout that holds a month label and a RecyclerView for days.
 * inflate passes the new root to bind, which requires both children. The root appears twice: as
 * the private root behind getRoot and as the public rootView field.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemContainerDateBinding implements ViewBinding {
  /**
   * Named root because the public field uses the name rootView; both hold the same LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMonth;

  private ItemContainerDateBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerDay,
      @NonNull LinearLayout rootView, @NonNull TextView tvMonth) {
    this.root = root;
    this.recyclerDay = recyclerDay;
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContainerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, so parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_container_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerDateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_day;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      // Named rootView2 because rootView is the parameter; it is the cast root, not a lookup, so
      // id is untouched and a missing tv_month is still reported as tv_month.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The same cast root fills both the root and the rootView fields.
      return new ItemContainerDateBinding((LinearLayout) rootView, recyclerDay, rootView2, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
