/*
 * Binds the task comment layout. inflate builds R.layout.fragment_task_comment and passes the root
 * to bind, which finds the no_comments TextView and the rv_task_comments RecyclerView and wraps
 * them with the FrameLayout root. bind throws on the first of the two it cannot find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentTaskCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noComments;

  @NonNull
  public final RecyclerView rvTaskComments;

  private FragmentTaskCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView noComments,
      @NonNull RecyclerView rvTaskComments) {
    this.rootView = rootView;
    this.noComments = noComments;
    this.rvTaskComments = rvTaskComments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so bind receives the inflated FrameLayout itself. Passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCommentBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing no_comments is reported before rv_task_comments is even
    // searched.
    missingId: {
      id = R.id.no_comments;
      TextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.rv_task_comments;
      RecyclerView rvTaskComments = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskComments == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentTaskCommentBinding((FrameLayout) rootView, noComments, rvTaskComments);
    }
    // getResourceName turns the stored id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
