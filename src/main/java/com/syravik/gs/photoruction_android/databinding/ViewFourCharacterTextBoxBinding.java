/*
 * Binds a four-box text entry made of a FrameLayout root, one EditText and four SquareTextView
 * boxes. The inflate overloads pass the inflated root to bind, which looks up the five children by
 * ID and builds the holder only when all are found, so every field is non-null. The lookups run in
 * alphabetical ID order rather than box order, which decides which ID a failure reports.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.SquareTextView;

public final class ViewFourCharacterTextBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText fourCharacterEdit;

  /**
   * One of four display boxes; the four fields are listed alphabetically, so the constructor takes
   * first, fourth, second, third.
   */
  @NonNull
  public final SquareTextView fourCharacterTextFirst;

  @NonNull
  public final SquareTextView fourCharacterTextFourth;

  @NonNull
  public final SquareTextView fourCharacterTextSecond;

  @NonNull
  public final SquareTextView fourCharacterTextThird;

  private ViewFourCharacterTextBoxBinding(@NonNull FrameLayout rootView,
      @NonNull EditText fourCharacterEdit, @NonNull SquareTextView fourCharacterTextFirst,
      @NonNull SquareTextView fourCharacterTextFourth,
      @NonNull SquareTextView fourCharacterTextSecond,
      @NonNull SquareTextView fourCharacterTextThird) {
    this.rootView = rootView;
    this.fourCharacterEdit = fourCharacterEdit;
    this.fourCharacterTextFirst = fourCharacterTextFirst;
    this.fourCharacterTextFourth = fourCharacterTextFourth;
    this.fourCharacterTextSecond = fourCharacterTextSecond;
    this.fourCharacterTextThird = fourCharacterTextThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFourCharacterTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFourCharacterTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive the FrameLayout root; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_four_character_text_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFourCharacterTextBoxBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // The edit field is resolved before any box, so a layout lacking it fails here whatever else
      // is missing.
      id = R.id.four_character_edit;
      EditText fourCharacterEdit = ViewBindings.findChildViewById(rootView, id);
      if (fourCharacterEdit == null) {
        break missingId;
      }

      id = R.id.four_character_text_first;
      SquareTextView fourCharacterTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (fourCharacterTextFirst == null) {
        break missingId;
      }

      // Fourth is checked before second and third: with four_character_text_second and
      // four_character_text_fourth both missing, the error names four_character_text_fourth.
      id = R.id.four_character_text_fourth;
      SquareTextView fourCharacterTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (fourCharacterTextFourth == null) {
        break missingId;
      }

      id = R.id.four_character_text_second;
      SquareTextView fourCharacterTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (fourCharacterTextSecond == null) {
        break missingId;
      }

      id = R.id.four_character_text_third;
      SquareTextView fourCharacterTextThird = ViewBindings.findChildViewById(rootView, id);
      if (fourCharacterTextThird == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order; swapping two SquareTextView
      // arguments would compile but bind the wrong boxes.
      return new ViewFourCharacterTextBoxBinding((FrameLayout) rootView, fourCharacterEdit,
          fourCharacterTextFirst, fourCharacterTextFourth, fourCharacterTextSecond,
          fourCharacterTextThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
