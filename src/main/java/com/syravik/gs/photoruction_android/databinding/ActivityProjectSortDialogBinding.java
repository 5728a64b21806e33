/*
 * Binds the sort dialog layout, which has six radio buttons, their RadioGroup and an inner
 * ConstraintLayout, all found under a ConstraintLayout root. bind checks each id in a fixed order
 * and stops at the first one it cannot find, turning it into a NullPointerException that carries
 * the resource name. Otherwise every field is set once and never changes. Both inflate overloads
 * feed bind, so every way to get a binding goes through the same checks.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityProjectSortDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton ascendingCount;

  @NonNull
  public final RadioButton ascendingCreate;

  @NonNull
  public final RadioButton ascendingLogin;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RadioButton descendingCount;

  @NonNull
  public final RadioButton descendingCreate;

  @NonNull
  public final RadioButton descendingLogin;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not looked up by id: it is the root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout shadowLayout;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private ActivityProjectSortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton ascendingCount, @NonNull RadioButton ascendingCreate,
      @NonNull RadioButton ascendingLogin, @NonNull ConstraintLayout contentContainer,
      @NonNull RadioButton descendingCount, @NonNull RadioButton descendingCreate,
      @NonNull RadioButton descendingLogin, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.ascendingCount = ascendingCount;
    this.ascendingCreate = ascendingCreate;
    this.ascendingLogin = ascendingLogin;
    this.contentContainer = contentContainer;
    this.descendingCount = descendingCount;
    this.descendingCreate = descendingCreate;
    this.descendingLogin = descendingLogin;
    this.radioGroup = radioGroup;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the result is detached and the root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityProjectSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_sort_dialog, parent, false);
    // When attaching, parent must be non-null. Inflating with attachToParent false and adding the
    // view afterwards still lets the parent supply layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectSortDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor call and
    // lands on the throw below, with id set to the view that was missing.
    missingId: {
      // The order matters only for which id gets reported: if both ascendingCount and radioGroup
      // are absent, the message names ascendingCount because it is checked first.
      id = R.id.ascendingCount;
      RadioButton ascendingCount = ViewBindings.findChildViewById(rootView, id);
      if (ascendingCount == null) {
        break missingId;
      }

      id = R.id.ascendingCreate;
      RadioButton ascendingCreate = ViewBindings.findChildViewById(rootView, id);
      if (ascendingCreate == null) {
        break missingId;
      }

      id = R.id.ascendingLogin;
      RadioButton ascendingLogin = ViewBindings.findChildViewById(rootView, id);
      if (ascendingLogin == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.descendingCount;
      RadioButton descendingCount = ViewBindings.findChildViewById(rootView, id);
      if (descendingCount == null) {
        break missingId;
      }

      id = R.id.descendingCreate;
      RadioButton descendingCreate = ViewBindings.findChildViewById(rootView, id);
      if (descendingCreate == null) {
        break missingId;
      }

      id = R.id.descendingLogin;
      RadioButton descendingLogin = ViewBindings.findChildViewById(rootView, id);
      if (descendingLogin == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // This cast throws ClassCastException, rather than the NullPointerException below, if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout shadowLayout = (ConstraintLayout) rootView;

      return new ActivityProjectSortDialogBinding((ConstraintLayout) rootView, ascendingCount,
          ascendingCreate, ascendingLogin, contentContainer, descendingCount, descendingCreate,
          descendingLogin, radioGroup, shadowLayout);
    }
    // Example: if radioGroup is absent, id equals R.id.radioGroup here, and getResourceName turns
    // it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
