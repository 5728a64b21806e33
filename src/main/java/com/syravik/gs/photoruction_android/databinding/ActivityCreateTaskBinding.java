/*
 * Gives typed, non-null access to the root and twelve child views of the activity_create_task
 * layout. The inflate overloads create the tree and delegate to bind. bind looks up every required
 * id in turn and builds the binding only when all twelve are present. Otherwise it throws with the
 * name of the first view it could not find. The fields are final and set once in the private
 * constructor, so a binding never points at a different tree after creation.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syravik.gs.photoruction_android.view.NoTouchEventEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView categoryColor;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView deadline;

  /**
   * This field uses the app's own NoTouchEventEditText class, so the view under edit_task_title
   * must be that class or a subclass; any other widget there makes the assignment in bind fail
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NoTouchEventEditText editTaskTitle;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutDeadline;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutTaskTitle;

  @NonNull
  public final TextView members;

  @NonNull
  public final ImageView resetDeadline;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView categoryColor,
      @NonNull TextView categoryName, @NonNull TextView deadline,
      @NonNull NoTouchEventEditText editTaskTitle, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutDeadline, @NonNull LinearLayout layoutMembers,
      @NonNull LinearLayout layoutTaskTitle, @NonNull TextView members,
      @NonNull ImageView resetDeadline, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryColor = categoryColor;
    this.categoryName = categoryName;
    this.deadline = deadline;
    this.editTaskTitle = editTaskTitle;
    this.layoutCategory = layoutCategory;
    this.layoutDeadline = layoutDeadline;
    this.layoutMembers = layoutMembers;
    this.layoutTaskTitle = layoutTaskTitle;
    this.members = members;
    this.resetDeadline = resetDeadline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, which is the view an activity
    // would pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent is used for layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens only through the addView
    // call below, and a true flag with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // throw, carrying in id the resource id of the lookup that returned null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      // A lookup returning null ends binding at once, so views checked later, such as
      // layout_category or toolbar, are not searched when deadline is missing.
      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.edit_task_title;
      NoTouchEventEditText editTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTaskTitle == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_deadline;
      LinearLayout layoutDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeadline == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_task_title;
      LinearLayout layoutTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTitle == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.reset_deadline;
      ImageView resetDeadline = ViewBindings.findChildViewById(rootView, id);
      if (resetDeadline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here instead of the missing-view exception.
      return new ActivityCreateTaskBinding((ConstraintLayout) rootView, appBarLayout, categoryColor,
          categoryName, deadline, editTaskTitle, layoutCategory, layoutDeadline, layoutMembers,
          layoutTaskTitle, members, resetDeadline, toolbar);
    }
    // Example: with every view present except toolbar, id holds R.id.toolbar, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
