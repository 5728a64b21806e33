/*
 * Binds the custom_tab_water layout, a TableRow holding an icon ImageView and a title TextView,
 * and exposes both beside the root. inflate builds the row unattached and adds it to parent if
 * asked before passing it to bind. bind resolves the two children by id and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class CustomTabWaterBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView icTabLayout;

  @NonNull
  public final TextView titleTab;

  private CustomTabWaterBinding(@NonNull TableRow rootView, @NonNull ImageView icTabLayout,
      @NonNull TextView titleTab) {
    this.rootView = rootView;
    this.icTabLayout = icTabLayout;
    this.titleTab = titleTab;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_tab_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabWaterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // ic_tab_layout is checked before title_tab, so when both are missing the exception reports
    // ic_tab_layout only.
    missingId: {
      id = R.id.ic_tab_layout;
      ImageView icTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (icTabLayout == null) {
        break missingId;
      }

      id = R.id.title_tab;
      TextView titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // The root must be a TableRow; any other root type fails this cast.
      return new CustomTabWaterBinding((TableRow) rootView, icTabLayout, titleTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
