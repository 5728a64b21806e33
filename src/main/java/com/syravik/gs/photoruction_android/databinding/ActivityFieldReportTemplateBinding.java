/*
 * Binds layout activity_field_report_template, rooted at a LinearLayout and holding two TextViews
 * and a RecyclerView. inflate builds the tree, and bind resolves the three views in a fixed order:
 * finish, template_reportList, toolbar_task_title. A binding exists only when all three are
 * present; otherwise bind throws with the name of the first absent id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityFieldReportTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RecyclerView templateReportList;

  @NonNull
  public final TextView toolbarTaskTitle;

  private ActivityFieldReportTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finish, @NonNull RecyclerView templateReportList,
      @NonNull TextView toolbarTaskTitle) {
    this.rootView = rootView;
    this.finish = finish;
    this.templateReportList = templateReportList;
    this.toolbarTaskTitle = toolbarTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldReportTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldReportTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns this layout's root. parent, if given, supplies layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_field_report_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldReportTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If finish is present but template_reportList is absent, id holds R.id.template_reportList on
    // exit, and toolbar_task_title is not searched.
    missingId: {
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.template_reportList;
      RecyclerView templateReportList = ViewBindings.findChildViewById(rootView, id);
      if (templateReportList == null) {
        break missingId;
      }

      id = R.id.toolbar_task_title;
      TextView toolbarTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTaskTitle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast fails.
      return new ActivityFieldReportTemplateBinding((LinearLayout) rootView, finish,
          templateReportList, toolbarTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
