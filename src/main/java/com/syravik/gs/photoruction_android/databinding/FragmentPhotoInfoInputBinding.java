/*
 * Holds typed references to the views of the fragment_photo_info_input layout under a
 * CoordinatorLayout root: a toolbar, an EditText input, a Done button, and a suggestion area with
 * its label and RecyclerView. Instances come from bind, which both inflate methods call after
 * inflating. bind looks up the six children in order and throws on the first one that is absent,
 * so a built instance has every field set.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentPhotoInfoInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final ConstraintLayout suggestArea;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final TextView textSuggest;

  /**
   * The androidx appcompat Toolbar. A platform Toolbar under this ID would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPhotoInfoInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button doneButton, @NonNull EditText inputBox,
      @NonNull ConstraintLayout suggestArea, @NonNull RecyclerView suggestList,
      @NonNull TextView textSuggest, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.inputBox = inputBox;
    this.suggestArea = suggestArea;
    this.suggestList = suggestList;
    this.textSuggest = textSuggest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent.
    // Attaching, when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoInfoInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // input_box is an EditText here. The same ID name can hold another view type in a different
      // layout, because each binding casts the lookup to its own field type.
      id = R.id.input_box;
      EditText inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.suggest_area;
      ConstraintLayout suggestArea = ViewBindings.findChildViewById(rootView, id);
      if (suggestArea == null) {
        break missingId;
      }

      id = R.id.suggest_list;
      RecyclerView suggestList = ViewBindings.findChildViewById(rootView, id);
      if (suggestList == null) {
        break missingId;
      }

      id = R.id.text_suggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast throws a ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentPhotoInfoInputBinding((CoordinatorLayout) rootView, doneButton, inputBox,
          suggestArea, suggestList, textSuggest, toolbar);
    }
    // The message carries the resource name of the first absent view. For example, if done_button
    // and input_box are found but suggest_area is missing, it names suggest_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
