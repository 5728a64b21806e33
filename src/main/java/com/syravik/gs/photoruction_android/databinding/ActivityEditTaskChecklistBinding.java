/*
 * Binds the activity_edit_task_checklist layout: a FrameLayout root holding one required
 * FragmentContainerView. inflate builds the tree and calls bind. bind finds the container by id or
 * throws naming it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityEditTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is the single required child; fragments would be placed into this view, and it must
   * be a FragmentContainerView or bind fails with ClassCastException.
   */
  @NonNull
  public final FragmentContainerView container;

  private ActivityEditTaskChecklistBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, id can only hold R.id.container when the block is left by break.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after the
      // container lookup succeeded.
      return new ActivityEditTaskChecklistBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
