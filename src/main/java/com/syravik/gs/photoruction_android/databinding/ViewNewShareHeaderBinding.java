/*
 * Wraps the view_new_share_header layout in typed final fields so callers reach its three
 * EditTexts, two ImageViews, two TextViews, a ConstraintLayout and an inner LinearLayout without
 * repeated lookups. A caller either calls inflate, which builds the view tree from the layout and
 * always hands it to bind, or calls bind directly on a tree inflated elsewhere. bind resolves all
 * nine child views in a fixed order and only then constructs the instance, so a returned binding
 * has every field set. If any view is absent it throws instead.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewNewShareHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imvClearExpireDate;

  @NonNull
  public final ImageView imvDetail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout rltExpireDate;

  @NonNull
  public final TextView txvExpireDate;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewNewShareHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtPassword, @NonNull EditText edtTitle,
      @NonNull ImageView imvClearExpireDate, @NonNull ImageView imvDetail,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout rltExpireDate,
      @NonNull TextView txvExpireDate, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtPassword = edtPassword;
    this.edtTitle = edtTitle;
    this.imvClearExpireDate = imvClearExpireDate;
    this.imvDetail = imvDetail;
    this.linearLayout = linearLayout;
    this.rltExpireDate = rltExpireDate;
    this.txvExpireDate = txvExpireDate;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while parent, when given,
    // still supplies layout params for the root; attaching is done just below so both inflate
    // paths end in one bind call.
    View root = inflater.inflate(R.layout.view_new_share_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewShareHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the return and lands on the throw
    // below; the order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imvClearExpireDate;
      ImageView imvClearExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (imvClearExpireDate == null) {
        break missingId;
      }

      id = R.id.imvDetail;
      ImageView imvDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rltExpireDate;
      ConstraintLayout rltExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (rltExpireDate == null) {
        break missingId;
      }

      id = R.id.txvExpireDate;
      TextView txvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txvExpireDate == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ViewNewShareHeaderBinding((LinearLayout) rootView, edtComment, edtPassword,
          edtTitle, imvClearExpireDate, imvDetail, linearLayout, rltExpireDate, txvExpireDate,
          txvTitle);
    }
    // Gives a "package:id/name" string, e.g. "com.syravik.gs.photoruction_android:id/edtTitle"
    // when only edtTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so a missing view shows up at bind time rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
