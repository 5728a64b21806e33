/*
 * Holds typed references to the views of the fragment_blackboard_search_value layout, whose root
 * must be a ConstraintLayout. Callers either let one of the inflate methods build the view tree or
 * hand an existing tree to bind; both paths end in bind, which looks up seven descendants by id
 * and stops with an exception as soon as one is absent. An instance therefore exists only when all
 * seven views were found, and its fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentBlackboardSearchValueBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot so callers receive it already typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView searchViewTitle;

  @NonNull
  public final TextView textEditClear;

  @NonNull
  public final EditText textEditValue;

  @NonNull
  public final ImageView topBar;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentBlackboardSearchValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ImageView closeBtn, @NonNull RecyclerView recycler,
      @NonNull TextView searchViewTitle, @NonNull TextView textEditClear,
      @NonNull EditText textEditValue, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.border = border;
    this.closeBtn = closeBtn;
    this.recycler = recycler;
    this.searchViewTitle = searchViewTitle;
    this.textEditClear = textEditClear;
    this.textEditValue = textEditValue;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentBlackboardSearchValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardSearchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return the
    // parent rather than the layout root, and bind would search the wrong view; the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_blackboard_search_value, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardSearchValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of the labelled
    // block leaves id naming the missing view; if border is found but close_btn is not, id stays
    // R.id.close_btn and later lookups never run.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view_title;
      TextView searchViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchViewTitle == null) {
        break missingId;
      }

      id = R.id.text_edit_clear;
      TextView textEditClear = ViewBindings.findChildViewById(rootView, id);
      if (textEditClear == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here, after all lookups succeeded.
      return new FragmentBlackboardSearchValueBinding((ConstraintLayout) rootView, border, closeBtn,
          recycler, searchViewTitle, textEditClear, textEditValue, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
