/*
 * Wraps a layout whose top view is a ScrollView and exposes its sixteen required child views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each child by id in a fixed order and only
 * then calls the private constructor. If any child is missing, bind throws a NullPointerException
 * naming that id instead of returning a binding with a null field. No state is kept beyond these
 * references, which are set once in the constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot on any binding;
 * the constructor is private, so instances come only from bind or the inflate overloads.
 */
public final class FragmentSpliceInfoBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to ScrollView once every child has been
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and non-null once constructed, because bind refuses to build
   * the object while any of them is missing.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView deadlineArrow;

  @NonNull
  public final TextView deleteTask;

  @NonNull
  public final TextView fittingCheckDate;

  @NonNull
  public final LinearLayout fittingCheckDateHolder;

  @NonNull
  public final LinearLayout fittingNoHolder;

  @NonNull
  public final LinearLayout ironPipeNoHolder;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayout layoutFittingCheckDate;

  @NonNull
  public final TextView placementDate;

  @NonNull
  public final LinearLayout placementDateHolder;

  @NonNull
  public final SwitchCompat spliceStateSwitch;

  @NonNull
  public final LinearLayout taskDeleteButton;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView txtState;

  /**
   * Only stores references and checks nothing itself, relying on bind to have found every view
   * first; the argument order must match the call in bind.
   */
  private FragmentSpliceInfoBinding(@NonNull ScrollView rootView, @NonNull TextView categoryName,
      @NonNull ImageView deadlineArrow, @NonNull TextView deleteTask,
      @NonNull TextView fittingCheckDate, @NonNull LinearLayout fittingCheckDateHolder,
      @NonNull LinearLayout fittingNoHolder, @NonNull LinearLayout ironPipeNoHolder,
      @NonNull LinearLayout layoutDone, @NonNull LinearLayout layoutFittingCheckDate,
      @NonNull TextView placementDate, @NonNull LinearLayout placementDateHolder,
      @NonNull SwitchCompat spliceStateSwitch, @NonNull LinearLayout taskDeleteButton,
      @NonNull TextView taskTitle, @NonNull TextView tvMessageError, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.deadlineArrow = deadlineArrow;
    this.deleteTask = deleteTask;
    this.fittingCheckDate = fittingCheckDate;
    this.fittingCheckDateHolder = fittingCheckDateHolder;
    this.fittingNoHolder = fittingNoHolder;
    this.ironPipeNoHolder = ironPipeNoHolder;
    this.layoutDone = layoutDone;
    this.layoutFittingCheckDate = layoutFittingCheckDate;
    this.placementDate = placementDate;
    this.placementDateHolder = placementDateHolder;
    this.spliceStateSwitch = spliceStateSwitch;
    this.taskDeleteButton = taskDeleteButton;
    this.taskTitle = taskTitle;
    this.tvMessageError = tvMessageError;
    this.txtState = txtState;
  }

  /**
   * Returns the same view on every call, narrowed from the View type that ViewBinding declares to
   * ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentSpliceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentSpliceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true, LayoutInflater would
    // return parent instead, and bind would search and cast the wrong view. Passing parent still
    // lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_splice_info, parent, false);
    if (attachToParent) {
      // Added by hand, so the view that is attached is the same one that gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. Only the first missing id is reported, even if
   * several views are absent.
   */
  @NonNull
  public static FragmentSpliceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the id just
    // tried. Example: if category_name and deadline_arrow are found but delete_task is not, id
    // equals delete_task's id when the block ends, and no later view is searched.
    missingId: {
      id = R.id.category_name;
      // findChildViewById returns null when no view under rootView has the id. The result type
      // comes from the assigned variable, so a view with this id but of another class fails with a
      // ClassCastException.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.deadline_arrow;
      ImageView deadlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (deadlineArrow == null) {
        break missingId;
      }

      id = R.id.delete_task;
      TextView deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.fitting_check_date;
      TextView fittingCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (fittingCheckDate == null) {
        break missingId;
      }

      id = R.id.fitting_check_date_holder;
      LinearLayout fittingCheckDateHolder = ViewBindings.findChildViewById(rootView, id);
      if (fittingCheckDateHolder == null) {
        break missingId;
      }

      id = R.id.fitting_no_holder;
      LinearLayout fittingNoHolder = ViewBindings.findChildViewById(rootView, id);
      if (fittingNoHolder == null) {
        break missingId;
      }

      id = R.id.iron_pipe_no_holder;
      LinearLayout ironPipeNoHolder = ViewBindings.findChildViewById(rootView, id);
      if (ironPipeNoHolder == null) {
        break missingId;
      }

      id = R.id.layout_done;
      LinearLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layout_fitting_check_date;
      LinearLayout layoutFittingCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFittingCheckDate == null) {
        break missingId;
      }

      id = R.id.placement_date;
      TextView placementDate = ViewBindings.findChildViewById(rootView, id);
      if (placementDate == null) {
        break missingId;
      }

      id = R.id.placement_date_holder;
      LinearLayout placementDateHolder = ViewBindings.findChildViewById(rootView, id);
      if (placementDateHolder == null) {
        break missingId;
      }

      id = R.id.splice_state_switch;
      SwitchCompat spliceStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spliceStateSwitch == null) {
        break missingId;
      }

      id = R.id.task_delete_button;
      LinearLayout taskDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDeleteButton == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_error;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentSpliceInfoBinding((ScrollView) rootView, categoryName, deadlineArrow,
          deleteTask, fittingCheckDate, fittingCheckDateHolder, fittingNoHolder, ironPipeNoHolder,
          layoutDone, layoutFittingCheckDate, placementDate, placementDateHolder, spliceStateSwitch,
          taskDeleteButton, taskTitle, tvMessageError, txtState);
    }
    // The name has the form package:type/entry, e.g.
    // "com.syravik.gs.photoruction_android:id/category_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's full resource name, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
