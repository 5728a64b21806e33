/*
 * Binds a layout rooted at a FrameLayout to a RecyclerView, a SwipeRefreshLayout and a TextView,
 * all required. inflate inflates the layout and calls bind, which checks the three ids in order
 * and throws a NullPointerException naming the first one missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView taskList;

  /**
   * The variable type is androidx's SwipeRefreshLayout, so bind fails with a ClassCastException if
   * the view with this id is of another class.
   */
  @NonNull
  public final SwipeRefreshLayout taskListRefresh;

  @NonNull
  public final TextView wordNoTask;

  /**
   * Stores the three views after bind has found all of them.
   */
  private FragmentTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView taskList,
      @NonNull SwipeRefreshLayout taskListRefresh, @NonNull TextView wordNoTask) {
    this.rootView = rootView;
    this.taskList = taskList;
    this.taskListRefresh = taskListRefresh;
    this.wordNoTask = wordNoTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if task_list is found but task_list_refresh is not, id ends as task_list_refresh's
    // id and word_no_task is never searched.
    missingId: {
      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_list_refresh;
      SwipeRefreshLayout taskListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (taskListRefresh == null) {
        break missingId;
      }

      id = R.id.word_no_task;
      TextView wordNoTask = ViewBindings.findChildViewById(rootView, id);
      if (wordNoTask == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new FragmentTaskBinding((FrameLayout) rootView, taskList, taskListRefresh, wordNoTask);
    }
    // Names the first missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
