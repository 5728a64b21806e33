/*
 * Binds the view_pager_sign_in layout, whose LinearLayout root holds two TextViews, to typed
 * fields. inflate builds the tree and delegates to bind, which looks up both TextViews. It returns
 * a binding only when both exist, and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class ViewPagerSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewPagerSignInText;

  @NonNull
  public final TextView viewPagerSignInTitle;

  private ViewPagerSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewPagerSignInText, @NonNull TextView viewPagerSignInTitle) {
    this.rootView = rootView;
    this.viewPagerSignInText = viewPagerSignInText;
    this.viewPagerSignInTitle = viewPagerSignInTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches; attachment happens below only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.view_pager_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerSignInBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view that failed, skipping the constructor
    // call.
    missingId: {
      id = R.id.view_pager_sign_in_text;
      TextView viewPagerSignInText = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSignInText == null) {
        break missingId;
      }

      id = R.id.view_pager_sign_in_title;
      TextView viewPagerSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSignInTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewPagerSignInBinding((LinearLayout) rootView, viewPagerSignInText,
          viewPagerSignInTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
