/*
 * Binds the checklist template layout, a FrameLayout root holding one RecyclerView, to typed
 * fields; inflate builds the tree from the layout resource and bind resolves the list by id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentChecklistTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChecklistTemplate;

  private FragmentChecklistTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChecklistTemplate) {
    this.rootView = rootView;
    this.rvChecklistTemplate = rvChecklistTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so bind receives the inflated FrameLayout rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_checklist_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistTemplateBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the lookup either succeeds or the
    // method throws at once with the resource name of rv_checklist_template.
    int id = R.id.rv_checklist_template;
    RecyclerView rvChecklistTemplate = ViewBindings.findChildViewById(rootView, id);
    if (rvChecklistTemplate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a FrameLayout, otherwise the cast throws a ClassCastException.
    return new FragmentChecklistTemplateBinding((FrameLayout) rootView, rvChecklistTemplate);
  }
}
