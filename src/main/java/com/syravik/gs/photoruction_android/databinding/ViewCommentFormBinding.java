/*
 * Binds the comment form, whose root holds two sub-forms, one under the create ID and one under
 * the edit ID, and exposes each as its own nested binding. bind finds each container by ID and
 * hands it to that sub-form's bind, so callers reach every control of both sub-forms through this
 * one object.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ViewCommentFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCommentCreateFormBinding create;

  @NonNull
  public final ViewCommentEditFormBinding edit;

  private ViewCommentFormBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCommentCreateFormBinding create, @NonNull ViewCommentEditFormBinding edit) {
    this.rootView = rootView;
    this.create = create;
    this.edit = edit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, which bind casts to FrameLayout; attaching
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentFormBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.create;
      // Found as a plain View and then given to the nested bind, which checks the sub-form's own
      // controls.
      View create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged; since create is bound
      // before edit is looked up, a broken create sub-form is reported even when edit is also
      // missing.
      ViewCommentCreateFormBinding binding_create = ViewCommentCreateFormBinding.bind(create);

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      // ViewCommentEditFormBinding.bind needs this container to be a ConstraintLayout holding all
      // five of its controls, or it throws.
      ViewCommentEditFormBinding binding_edit = ViewCommentEditFormBinding.bind(edit);

      return new ViewCommentFormBinding((FrameLayout) rootView, binding_create, binding_edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
