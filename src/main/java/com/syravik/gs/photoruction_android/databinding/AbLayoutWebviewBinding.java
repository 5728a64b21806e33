/*
 * Binds the ab_layout_webview resource: a RelativeLayout root with the abTextWebview TextView and
 * two ImageViews, reload and toolbarClose. bind resolves the three children in declaration order
 * and throws a NullPointerException naming the first one missing. As a result, inflate and bind
 * either return a fully populated object or throw.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abTextWebview;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final ImageView toolbarClose;

  private AbLayoutWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abTextWebview, @NonNull ImageView reload,
      @NonNull ImageView toolbarClose) {
    this.rootView = rootView;
    this.abTextWebview = abTextWebview;
    this.reload = reload;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent while attachment waits for the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ab_layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Suppose abTextWebview and reload exist but toolbarClose does not. Then id equals
    // R.id.toolbar_close at the break, and getResourceName turns it into the full resource name
    // used in the message.
    missingId: {
      id = R.id.ab_text_webview;
      TextView abTextWebview = ViewBindings.findChildViewById(rootView, id);
      if (abTextWebview == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type fails with a ClassCastException,
      // not the missing-view exception.
      return new AbLayoutWebviewBinding((RelativeLayout) rootView, abTextWebview, reload,
          toolbarClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
