/*
 * Binds a list row of grid_item_splice_list with an icon, a name and three count texts: num_check,
 * num_memo and num_photo. Callers either inflate a new row or bind an existing one. bind resolves
 * each child by id and returns a binding only when all are present; otherwise it throws with the
 * name of the first missing id. container is the root LinearLayout itself.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemSpliceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView numCheck;

  @NonNull
  public final TextView numMemo;

  @NonNull
  public final TextView numPhoto;

  @NonNull
  public final ImageView spliceIcon;

  @NonNull
  public final TextView spliceName;

  /**
   * Private, so bind's checks are the only way in and every field is non-null.
   */
  private GridItemSpliceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView numCheck, @NonNull TextView numMemo,
      @NonNull TextView numPhoto, @NonNull ImageView spliceIcon, @NonNull TextView spliceName) {
    this.rootView = rootView;
    this.container = container;
    this.numCheck = numCheck;
    this.numMemo = numMemo;
    this.numPhoto = numPhoto;
    this.spliceIcon = spliceIcon;
    this.spliceName = spliceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSpliceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSpliceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and added below if asked, so bind receives the row and
    // not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.grid_item_splice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSpliceListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout container = (LinearLayout) rootView;

      // Checked in the order num_check, num_memo, num_photo, splice_icon, splice_name; the first
      // null stops the search.
      id = R.id.num_check;
      TextView numCheck = ViewBindings.findChildViewById(rootView, id);
      if (numCheck == null) {
        break missingId;
      }

      id = R.id.num_memo;
      TextView numMemo = ViewBindings.findChildViewById(rootView, id);
      if (numMemo == null) {
        break missingId;
      }

      id = R.id.num_photo;
      TextView numPhoto = ViewBindings.findChildViewById(rootView, id);
      if (numPhoto == null) {
        break missingId;
      }

      id = R.id.splice_icon;
      ImageView spliceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spliceIcon == null) {
        break missingId;
      }

      id = R.id.splice_name;
      TextView spliceName = ViewBindings.findChildViewById(rootView, id);
      if (spliceName == null) {
        break missingId;
      }

      return new GridItemSpliceListBinding((LinearLayout) rootView, container, numCheck, numMemo,
          numPhoto, spliceIcon, spliceName);
    }
    // For example, with splice_icon absent, the break leaves id at R.id.splice_icon, and its
    // resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
