/*
 * Binds the ConstraintLayout row inflated from item_project_search_right_select, holding its arrow
 * ImageView, title TextView and value TextView as final public fields. Both inflate overloads
 * funnel into bind, which looks each child up by id in a fixed order and returns an instance only
 * when all three exist.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemProjectSearchRightSelectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ImageView that bind finds under R.id.arrow_authorityTextView.
   */
  @NonNull
  public final ImageView arrowAuthorityTextView;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvValue;

  private ItemProjectSearchRightSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowAuthorityTextView, @NonNull TextView txvTitle,
      @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.arrowAuthorityTextView = arrowAuthorityTextView;
    this.txvTitle = txvTitle;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSearchRightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSearchRightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached until the addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_project_search_right_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSearchRightSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, title, value; on the first miss id keeps that id, so a row lacking both
    // txvTitle and txvValue is reported as missing txvTitle.
    missingId: {
      id = R.id.arrow_authorityTextView;
      ImageView arrowAuthorityTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuthorityTextView == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      return new ItemProjectSearchRightSelectBinding((ConstraintLayout) rootView,
          arrowAuthorityTextView, txvTitle, txvValue);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // which is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
