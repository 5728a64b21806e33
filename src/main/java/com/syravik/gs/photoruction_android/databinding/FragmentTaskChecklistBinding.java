/*
 * Binds the task checklist layout. inflate creates the view tree from
 * R.layout.fragment_task_checklist and passes the root to bind, which finds the five child views
 * by ID and stores them in final public fields for callers. bind can also wrap a view inflated
 * elsewhere. Construction succeeds only when every child is found, so code reading the fields
 * needs no null checks.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadFromChecklistTemplate;

  @NonNull
  public final TextView noChecklist;

  @NonNull
  public final RecyclerView rvTaskChecklist;

  @NonNull
  public final TextView sortTaskChecklist;

  @NonNull
  public final LinearLayout taskChecklistHeader;

  private FragmentTaskChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadFromChecklistTemplate, @NonNull TextView noChecklist,
      @NonNull RecyclerView rvTaskChecklist, @NonNull TextView sortTaskChecklist,
      @NonNull LinearLayout taskChecklistHeader) {
    this.rootView = rootView;
    this.loadFromChecklistTemplate = loadFromChecklistTemplate;
    this.noChecklist = noChecklist;
    this.rvTaskChecklist = rvTaskChecklist;
    this.sortTaskChecklist = sortTaskChecklist;
    this.taskChecklistHeader = taskChecklistHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does it. That way the inflated
    // layout, not the parent, is the view bind receives. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChecklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from load_from_checklist_template to task_checklist_header, each setting id
    // before the search. The first null breaks out with id still naming that view. For example, a
    // missing sort_task_checklist is reported even if task_checklist_header is also absent.
    missingId: {
      id = R.id.load_from_checklist_template;
      TextView loadFromChecklistTemplate = ViewBindings.findChildViewById(rootView, id);
      if (loadFromChecklistTemplate == null) {
        break missingId;
      }

      id = R.id.no_checklist;
      TextView noChecklist = ViewBindings.findChildViewById(rootView, id);
      if (noChecklist == null) {
        break missingId;
      }

      id = R.id.rv_task_checklist;
      RecyclerView rvTaskChecklist = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskChecklist == null) {
        break missingId;
      }

      id = R.id.sort_task_checklist;
      TextView sortTaskChecklist = ViewBindings.findChildViewById(rootView, id);
      if (sortTaskChecklist == null) {
        break missingId;
      }

      id = R.id.task_checklist_header;
      LinearLayout taskChecklistHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskChecklistHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new FragmentTaskChecklistBinding((ConstraintLayout) rootView, loadFromChecklistTemplate,
          noChecklist, rvTaskChecklist, sortTaskChecklist, taskChecklistHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
