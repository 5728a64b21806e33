/*
 * Binds the fragment_gallery layout, whose top view must be a ConstraintLayout, to five typed
 * fields: a RecyclerView, a FrameLayout, two TextViews and a SwipeRefreshLayout. Both inflate
 * methods build the view tree and hand it to bind. bind looks up each child by id and creates the
 * binding only if all five were found. Otherwise it throws, naming the first id that was missing.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.Gallery; the field keeps that id's capital letter.
   */
  @NonNull
  public final RecyclerView Gallery;

  @NonNull
  public final FrameLayout lineFl;

  @NonNull
  public final TextView modeSelect;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView wordNoPhoto;

  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView Gallery, @NonNull FrameLayout lineFl, @NonNull TextView modeSelect,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView wordNoPhoto) {
    this.rootView = rootView;
    this.Gallery = Gallery;
    this.lineFl = lineFl;
    this.modeSelect = modeSelect;
    this.swipeRefresh = swipeRefresh;
    this.wordNoPhoto = wordNoPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root, not the parent. Attaching is then
    // done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is set before every lookup, so after a break it names the view that was not found. The
    // lookups stop at the first such view.
    missingId: {
      id = R.id.Gallery;
      RecyclerView Gallery = ViewBindings.findChildViewById(rootView, id);
      if (Gallery == null) {
        break missingId;
      }

      id = R.id.line_fl;
      FrameLayout lineFl = ViewBindings.findChildViewById(rootView, id);
      if (lineFl == null) {
        break missingId;
      }

      id = R.id.mode_select;
      TextView modeSelect = ViewBindings.findChildViewById(rootView, id);
      if (modeSelect == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.word_no_photo;
      TextView wordNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (wordNoPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, Gallery, lineFl, modeSelect,
          swipeRefresh, wordNoPhoto);
    }
    // getResourceName gives the missing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
