/*
 * Holds typed references to the views of the fragment_direct_edit layout under a root
 * ConstraintLayout: a BlackboardView, an input box with its EditText, a check image and a reset
 * button. The inflate methods build the layout and hand its root to bind. bind resolves each child
 * by ID in order, fails on the first one that is absent, and passes the views to the private
 * constructor.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;

public final class FragmentDirectEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlackboardView blackboardView;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final ConstraintLayout inputBox;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Button resetButton;

  /**
   * The same object as rootView. bind sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentDirectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlackboardView blackboardView, @NonNull ImageView checkButton,
      @NonNull ConstraintLayout inputBox, @NonNull EditText inputField,
      @NonNull Button resetButton, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.blackboardView = blackboardView;
    this.checkButton = checkButton;
    this.inputBox = inputBox;
    this.inputField = inputField;
    this.resetButton = resetButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root. Attachment, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_direct_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the failure path after this block can name the view
    // that was not found.
    missingId: {
      id = R.id.blackboard_view;
      BlackboardView blackboardView = ViewBindings.findChildViewById(rootView, id);
      if (blackboardView == null) {
        break missingId;
      }

      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.input_box;
      ConstraintLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root needs no lookup or null check. A root of another type fails here with a
      // ClassCastException, before the constructor runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentDirectEditBinding((ConstraintLayout) rootView, blackboardView, checkButton,
          inputBox, inputField, resetButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
