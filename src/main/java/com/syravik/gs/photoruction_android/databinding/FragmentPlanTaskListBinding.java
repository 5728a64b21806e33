/*
 * Binds the fragment_plan_task_list layout, whose ConstraintLayout root holds a Toolbar, three
 * image buttons, three TextViews, a progress indicator, a FrameLayout and a RecyclerView.
 * Construction runs from inflate into bind. bind resolves all ten children by id before calling
 * the private constructor, so a partly filled binding is never returned. Callers read the final
 * fields directly, and getRoot gives back the root view that bind was handed.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPlanTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final FrameLayout footer;

  /**
   * Found under R.id.recycler_view, not the recyclerView id that FragmentPlanListBinding uses for
   * its field of the same name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView select;

  @NonNull
  public final AppCompatImageButton share;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvTitleListTask;

  @NonNull
  public final TextView wordNoTask;

  private FragmentPlanTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgress,
      @NonNull AppCompatImageButton close, @NonNull AppCompatImageButton delete,
      @NonNull FrameLayout footer, @NonNull RecyclerView recyclerView, @NonNull TextView select,
      @NonNull AppCompatImageButton share, @NonNull Toolbar toolbar3,
      @NonNull TextView tvTitleListTask, @NonNull TextView wordNoTask) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.close = close;
    this.delete = delete;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.select = select;
    this.share = share;
    this.toolbar3 = toolbar3;
    this.tvTitleListTask = tvTitleListTask;
    this.wordNoTask = wordNoTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false inside the inflater, so the root is never added twice. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_plan_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanTaskListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends in an exception.
    int id;
    // The ten lookups run in field order, and id is updated before each one. Whichever lookup
    // fails first is the one reported, and the views after it are not searched.
    missingId: {
      id = R.id.circularProgress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tv_title_list_task;
      TextView tvTitleListTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleListTask == null) {
        break missingId;
      }

      id = R.id.word_no_task;
      TextView wordNoTask = ViewBindings.findChildViewById(rootView, id);
      if (wordNoTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even though all ten lookups passed.
      return new FragmentPlanTaskListBinding((ConstraintLayout) rootView, circularProgress, close,
          delete, footer, recyclerView, select, share, toolbar3, tvTitleListTask, wordNoTask);
    }
    // Only reached through a break. For example, if the layout lacks word_no_task, the nine
    // earlier lookups succeed, id is left at R.id.word_no_task, and the message ends in
    // id/word_no_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
