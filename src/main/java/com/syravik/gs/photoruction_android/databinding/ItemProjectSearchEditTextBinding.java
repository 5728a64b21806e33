/*
 * Wraps the ConstraintLayout inflated from item_project_search_edit_text and holds direct
 * references to its EditText and title TextView, so callers reach them without repeated lookups.
 * Callers either inflate a new layout through one of the two inflate overloads, which both end in
 * bind, or pass an existing view to bind. bind resolves each child by id and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemProjectSearchEditTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final TextView txvTitle;

  private ItemProjectSearchEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtValue, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.edtValue = edtValue;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSearchEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attaching is done by hand below; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_project_search_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSearchEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed, for example R.id.txvTitle when only the EditText is present.
    missingId: {
      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ItemProjectSearchEditTextBinding((ConstraintLayout) rootView, edtValue, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
