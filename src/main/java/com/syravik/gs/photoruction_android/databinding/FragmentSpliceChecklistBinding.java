/*
 * Inflates or wraps the splice checklist layout and binds its empty-checklist text and checklist
 * recycler. It throws a NullPointerException naming the first required view missing from the
 * layout. Both inflate overloads end in bind, so every route gets the same checks.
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

/**
 * Instances come only from bind, so both public view fields are non-null whenever a binding
 * exists.
 */
public final class FragmentSpliceChecklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noChecklist;

  @NonNull
  public final RecyclerView rvSpliceChecklist;

  private FragmentSpliceChecklistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noChecklist, @NonNull RecyclerView rvSpliceChecklist) {
    this.rootView = rootView;
    this.noChecklist = noChecklist;
    this.rvSpliceChecklist = rvSpliceChecklist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpliceChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpliceChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; the addView below attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splice_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpliceChecklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use the ids noChecklist and then rv_splice_checklist exactly as declared; id is
      // reassigned before each one so a failure reports the right view.
      id = R.id.noChecklist;
      TextView noChecklist = ViewBindings.findChildViewById(rootView, id);
      if (noChecklist == null) {
        break missingId;
      }

      id = R.id.rv_splice_checklist;
      RecyclerView rvSpliceChecklist = ViewBindings.findChildViewById(rootView, id);
      if (rvSpliceChecklist == null) {
        break missingId;
      }

      // Built only after both views are found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentSpliceChecklistBinding((FrameLayout) rootView, noChecklist,
          rvSpliceChecklist);
    }
    // Reached only by a break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
