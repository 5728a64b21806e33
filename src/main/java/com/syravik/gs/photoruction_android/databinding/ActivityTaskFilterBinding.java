/*
 * Binds the activity_task_filter layout into one object with a typed field for each required view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind requires a
 * ConstraintLayout root and fifteen child views, found by ID in a fixed order. Two fields, toolbar
 * and toolbarFilterInspection, are looked up under different IDs and so hold distinct Toolbar
 * views. A missing view ends the search at the first gap and makes bind throw a
 * NullPointerException naming that view's resource; otherwise the private constructor stores every
 * reference once.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * All fields are final and set only in the private constructor, so a binding always reflects the
 * one view tree it was built from.
 */
public final class ActivityTaskFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView categoryColor;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final EditText edtTitleInspection;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutRelatedData;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView relatedData;

  @NonNull
  public final TextView returnMain;

  /**
   * Found under R.id.toolbar, while the field below uses its own ID, so the two fields never share
   * a view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarFilterInspection;

  private ActivityTaskFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnCancel, @NonNull ImageView categoryColor, @NonNull TextView categoryName,
      @NonNull TextView clearButton, @NonNull EditText edtTitleInspection,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutMembers,
      @NonNull LinearLayout layoutRelatedData, @NonNull LinearLayout layoutTitle,
      @NonNull TextView members, @NonNull TextView relatedData, @NonNull TextView returnMain,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarFilterInspection) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.categoryColor = categoryColor;
    this.categoryName = categoryName;
    this.clearButton = clearButton;
    this.edtTitleInspection = edtTitleInspection;
    this.layoutCategory = layoutCategory;
    this.layoutMembers = layoutMembers;
    this.layoutRelatedData = layoutRelatedData;
    this.layoutTitle = layoutTitle;
    this.members = members;
    this.relatedData = relatedData;
    this.returnMain = returnMain;
    this.toolbar = toolbar;
    this.toolbarFilterInspection = toolbarFilterInspection;
  }

  /**
   * Typed as ConstraintLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, and its layout
    // parameters are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not parent; bind needs
    // that root, and parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_task_filter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. That is checked only by the cast after all fifteen
   * lookups, so a wrong root type with every child present fails with ClassCastException.
   */
  @NonNull
  public static ActivityTaskFilterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is assigned before each search, so after a break it names the failing view. For example,
    // if edt_title_inspection alone is missing, five lookups pass and the message names
    // edt_title_inspection.
    missingId: {
      id = R.id.btn_accept;
      // A view found under this ID but of another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.category_color;
      ImageView categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edt_title_inspection;
      EditText edtTitleInspection = ViewBindings.findChildViewById(rootView, id);
      if (edtTitleInspection == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_related_data;
      LinearLayout layoutRelatedData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedData == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.related_data;
      TextView relatedData = ViewBindings.findChildViewById(rootView, id);
      if (relatedData == null) {
        break missingId;
      }

      id = R.id.return_main;
      TextView returnMain = ViewBindings.findChildViewById(rootView, id);
      if (returnMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_inspection;
      Toolbar toolbarFilterInspection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterInspection == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityTaskFilterBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          categoryColor, categoryName, clearButton, edtTitleInspection, layoutCategory,
          layoutMembers, layoutRelatedData, layoutTitle, members, relatedData, returnMain, toolbar,
          toolbarFilterInspection);
    }
    // Reached only through a break; the numeric ID is turned into its resource name, and only the
    // first missing view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
