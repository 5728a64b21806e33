/*
 * Binds the bottom_sheet_members_layout layout, a FrameLayout root with five required children: a
 * background view, a TextView, a ProgressBar, the RecyclerView rv_members and a second TextView.
 * inflate inflates the layout and calls bind. bind resolves each id in field order and builds the
 * binding through the private constructor only when all five exist. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class BottomSheetMembersLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView decideMembers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView txtDownloadMembers;

  private BottomSheetMembersLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View background, @NonNull TextView decideMembers,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMembers,
      @NonNull TextView txtDownloadMembers) {
    this.rootView = rootView;
    this.background = background;
    this.decideMembers = decideMembers;
    this.progressBar = progressBar;
    this.rvMembers = rvMembers;
    this.txtDownloadMembers = txtDownloadMembers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives proper layout params and still returns the
    // layout root; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_members_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMembersLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // background is typed as a plain View, so any view class with this id passes, while the
      // typed lookups below throw ClassCastException for a wrong class.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Lookup order is background, decide_members, progress_bar, rv_members,
      // txt_download_members; with progress_bar and rv_members both missing, the message names
      // progress_bar.
      id = R.id.decide_members;
      TextView decideMembers = ViewBindings.findChildViewById(rootView, id);
      if (decideMembers == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.txt_download_members;
      TextView txtDownloadMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadMembers == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new BottomSheetMembersLayoutBinding((FrameLayout) rootView, background, decideMembers,
          progressBar, rvMembers, txtDownloadMembers);
    }
    // getResourceName converts the failed id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
