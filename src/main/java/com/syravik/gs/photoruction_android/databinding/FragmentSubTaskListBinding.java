/*
 * Binds a layout rooted at a CoordinatorLayout to nine required views: a RecyclerView, an
 * empty-state TextView, a Toolbar, and three LinearLayout and TextView pairs whose ids begin with
 * toolbar_. inflate inflates the layout without attaching it through the inflater, optionally adds
 * it to parent, then calls bind. bind checks the ids in declaration order and throws a
 * NullPointerException naming the first one absent. The object holds only the view references set
 * in the private constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentSubTaskListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptySubtask;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarAllButton;

  @NonNull
  public final TextView toolbarAllText;

  @NonNull
  public final LinearLayout toolbarCompleteButton;

  @NonNull
  public final TextView toolbarCompleteText;

  @NonNull
  public final LinearLayout toolbarIncompleteButton;

  @NonNull
  public final TextView toolbarIncompleteText;

  /**
   * Only assigns fields; non-null values are ensured by bind, the sole caller.
   */
  private FragmentSubTaskListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptySubtask, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarAllButton, @NonNull TextView toolbarAllText,
      @NonNull LinearLayout toolbarCompleteButton, @NonNull TextView toolbarCompleteText,
      @NonNull LinearLayout toolbarIncompleteButton, @NonNull TextView toolbarIncompleteText) {
    this.rootView = rootView;
    this.emptySubtask = emptySubtask;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarAllButton = toolbarAllButton;
    this.toolbarAllText = toolbarAllText;
    this.toolbarCompleteButton = toolbarCompleteButton;
    this.toolbarCompleteText = toolbarCompleteText;
    this.toolbarIncompleteButton = toolbarIncompleteButton;
    this.toolbarIncompleteText = toolbarIncompleteText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_task_list, parent, false);
    // A true attachToParent with a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if empty_subtask and recycler_view are found but toolbar is not, id is left at
    // toolbar's id and the six toolbar_ lookups never run.
    missingId: {
      id = R.id.empty_subtask;
      TextView emptySubtask = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtask == null) {
        break missingId;
      }

      // The recycler_view id name is also used by the sub-inspection list binding; each lookup
      // searches only under the rootView passed in, so the two layouts do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The variable type is the androidx.appcompat Toolbar, so a view with this id of another
      // Toolbar class fails with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_all_button;
      LinearLayout toolbarAllButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllButton == null) {
        break missingId;
      }

      id = R.id.toolbar_all_text;
      TextView toolbarAllText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllText == null) {
        break missingId;
      }

      id = R.id.toolbar_complete_button;
      LinearLayout toolbarCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompleteButton == null) {
        break missingId;
      }

      id = R.id.toolbar_complete_text;
      TextView toolbarCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompleteText == null) {
        break missingId;
      }

      id = R.id.toolbar_incomplete_button;
      LinearLayout toolbarIncompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncompleteButton == null) {
        break missingId;
      }

      id = R.id.toolbar_incomplete_text;
      TextView toolbarIncompleteText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncompleteText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the top view to be a
      // CoordinatorLayout.
      return new FragmentSubTaskListBinding((CoordinatorLayout) rootView, emptySubtask, recyclerView,
          toolbar, toolbarAllButton, toolbarAllText, toolbarCompleteButton, toolbarCompleteText,
          toolbarIncompleteButton, toolbarIncompleteText);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
