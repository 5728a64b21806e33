/*
 * Binds the grid_item_checklist_template layout, exposing its LinearLayout root and a single title
 * TextView. The inflate overloads hand the new root to bind, which finds the title by ID and
 * throws a NullPointerException naming it if it is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemChecklistTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistTemplateTitle;

  private GridItemChecklistTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checklistTemplateTitle) {
    this.rootView = rootView;
    this.checklistTemplateTitle = checklistTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemChecklistTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemChecklistTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns the new root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_item_checklist_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemChecklistTemplateBinding bind(@NonNull View rootView) {
    // With only one view to find, the check and the throw are inline, and no labeled block is
    // needed.
    TextView checklistTemplateTitle = ViewBindings.findChildViewById(rootView, R.id.checklist_template_title);
    if (checklistTemplateTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checklist_template_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new GridItemChecklistTemplateBinding((LinearLayout) rootView, checklistTemplateTitle);
  }
}
