/*
 * Binds the text-edit dialog layout, whose root is a ConstraintLayout, to typed fields for its
 * border, close button, clear and title labels, edit field and top bar. inflate creates the tree
 * from R.layout.fragment_text_edit_value_list_dialog and passes it to bind. bind finds each view
 * by ID and throws a NullPointerException naming the first one it cannot find. Otherwise it builds
 * the binding with the private constructor, so every binding holds non-null views.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentTextEditValueListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * border is typed as plain View, so any view class with this ID is accepted, and no subclass
   * methods are reachable without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView textEditClear;

  @NonNull
  public final TextView textEditTitle;

  @NonNull
  public final EditText textEditValue;

  @NonNull
  public final ImageView topBar;

  private FragmentTextEditValueListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ImageView closeBtn, @NonNull TextView textEditClear,
      @NonNull TextView textEditTitle, @NonNull EditText textEditValue, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.border = border;
    this.closeBtn = closeBtn;
    this.textEditClear = textEditClear;
    this.textEditTitle = textEditTitle;
    this.textEditValue = textEditValue;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextEditValueListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEditValueListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root itself is returned, carrying layout params from parent when
    // one is given; it is added to parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_edit_value_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEditValueListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.border;
      // Because border is looked up as View, this check can fail only on a missing ID, never on
      // the class; the typed lookups below also require the matching class.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.text_edit_clear;
      TextView textEditClear = ViewBindings.findChildViewById(rootView, id);
      if (textEditClear == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      TextView textEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditTitle == null) {
        break missingId;
      }

      id = R.id.text_edit_value;
      EditText textEditValue = ViewBindings.findChildViewById(rootView, id);
      if (textEditValue == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentTextEditValueListDialogBinding((ConstraintLayout) rootView, border,
          closeBtn, textEditClear, textEditTitle, textEditValue, topBar);
    }
    // For example, "com.syravik.gs.photoruction_android:id/border" if the first lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
