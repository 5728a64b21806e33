/*
 * Binds a plan task row: a LinearLayout root, also exposed as container, holding a radio button, a
 * pin, a chevron, and text views for the title, a numeric label, a checklist rate and comment and
 * photo counts. The inflate overloads expand the layout detached and pass its root to bind. bind
 * resolves the eight children in order, reuses the root for container, and throws on the first
 * missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterPlanTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under the checkbox id is assigned as a RadioButton. It must be a RadioButton or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView checklistRate;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView commentCount;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView numericLabel;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView title;

  private AdapterPlanTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull TextView checklistRate,
      @NonNull ImageView chevronRight, @NonNull TextView commentCount,
      @NonNull LinearLayout container, @NonNull TextView numericLabel, @NonNull TextView photoCount,
      @NonNull ImageView pin, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checklistRate = checklistRate;
    this.chevronRight = chevronRight;
    this.commentCount = commentCount;
    this.container = container;
    this.numericLabel = numericLabel;
    this.photoCount = photoCount;
    this.pin = pin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlanTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlanTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root instead of the parent, which is what bind
    // needs; a given parent still shapes layout params.
    View root = inflater.inflate(R.layout.adapter_plan_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlanTaskItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // The order is checkbox, checklist_rate, chevron_right, comment_count, then numericLabel
    // through title. If pin is missing, id is left at R.id.pin and title is not looked up.
    missingId: {
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checklist_rate;
      TextView checklistRate = ViewBindings.findChildViewById(rootView, id);
      if (checklistRate == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.numericLabel;
      TextView numericLabel = ViewBindings.findChildViewById(rootView, id);
      if (numericLabel == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterPlanTaskItemBinding((LinearLayout) rootView, checkbox, checklistRate,
          chevronRight, commentCount, container, numericLabel, photoCount, pin, title);
    }
    // Turns the id of the failed lookup into its full resource name, such as package:id/pin, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
