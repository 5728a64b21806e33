/*
 * Binds the fragment_advanced_setting layout: a NestedScrollView root holding twenty bound
 * children. These are two EditTexts, two Buttons, three Spinners, two Guidelines, a nested
 * ConstraintLayout and ten TextViews. inflate builds the tree, and bind resolves every child in a
 * fixed order, constructing the binding only when all twenty are found; otherwise it throws naming
 * the first missing id. Fields are public, final and set once in the private constructor, so a
 * binding always refers to one tree.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentAdvancedSettingBinding implements ViewBinding {
  /**
   * The scroll container at the top of the tree. bind casts to this type only after all twenty
   * child lookups, and a layout with another root class throws ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtContractor;

  /**
   * Held as a Button, not an EditText, so EditText-specific calls are not available on it without
   * a cast; the same holds for edtStartDate.
   */
  @NonNull
  public final Button edtEndDate;

  @NonNull
  public final EditText edtOder;

  @NonNull
  public final Button edtStartDate;

  /**
   * ConstraintLayout Guidelines are layout helpers that draw nothing. They are still required
   * children here, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * Typed as ConstraintLayout, so ConstraintLayout-specific calls can be made on it without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout layoutUserBuilder;

  @NonNull
  public final TextView msgTemplate;

  /**
   * The binding sets no adapter or selection on any of the three Spinners, so each shows no
   * entries until its user gives it an adapter.
   */
  @NonNull
  public final Spinner spinnerCheckList;

  @NonNull
  public final Spinner spinnerInspectionInputInfo;

  @NonNull
  public final Spinner spinnerPhotoInputInfo;

  @NonNull
  public final TextView tvApprox;

  @NonNull
  public final TextView tvCheckList;

  @NonNull
  public final TextView tvContractor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInspectionInputInformation;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhotoInputInformation;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Argument order must match the call at the end of bind. Several neighbours share a type, such
   * as the three Spinners in a row, so a swapped pair would still compile and silently bind the
   * wrong view.
   */
  private FragmentAdvancedSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtContractor, @NonNull Button edtEndDate, @NonNull EditText edtOder,
      @NonNull Button edtStartDate, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout layoutUserBuilder, @NonNull TextView msgTemplate,
      @NonNull Spinner spinnerCheckList, @NonNull Spinner spinnerInspectionInputInfo,
      @NonNull Spinner spinnerPhotoInputInfo, @NonNull TextView tvApprox,
      @NonNull TextView tvCheckList, @NonNull TextView tvContractor, @NonNull TextView tvDuration,
      @NonNull TextView tvInspectionInputInformation, @NonNull TextView tvMessageError,
      @NonNull TextView tvOrder, @NonNull TextView tvPhotoInputInformation,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.edtContractor = edtContractor;
    this.edtEndDate = edtEndDate;
    this.edtOder = edtOder;
    this.edtStartDate = edtStartDate;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.layoutUserBuilder = layoutUserBuilder;
    this.msgTemplate = msgTemplate;
    this.spinnerCheckList = spinnerCheckList;
    this.spinnerInspectionInputInfo = spinnerInspectionInputInfo;
    this.spinnerPhotoInputInfo = spinnerPhotoInputInfo;
    this.tvApprox = tvApprox;
    this.tvCheckList = tvCheckList;
    this.tvContractor = tvContractor;
    this.tvDuration = tvDuration;
    this.tvInspectionInputInformation = tvInspectionInputInformation;
    this.tvMessageError = tvMessageError;
    this.tvOrder = tvOrder;
    this.tvPhotoInputInformation = tvPhotoInputInformation;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand below, so inflate
    // still returns the root.
    View root = inflater.inflate(R.layout.fragment_advanced_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSettingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and the first that returns null skips the rest, so only one
      // missing id is ever reported even when several are absent.
      id = R.id.edtContractor;
      EditText edtContractor = ViewBindings.findChildViewById(rootView, id);
      if (edtContractor == null) {
        break missingId;
      }

      id = R.id.edtEndDate;
      // The expected type is taken from the local variable, so a view with this id of an unrelated
      // class throws ClassCastException here instead of the missing-view message.
      Button edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edtOder;
      EditText edtOder = ViewBindings.findChildViewById(rootView, id);
      if (edtOder == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      Button edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.layoutUserBuilder;
      ConstraintLayout layoutUserBuilder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserBuilder == null) {
        break missingId;
      }

      id = R.id.msgTemplate;
      TextView msgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (msgTemplate == null) {
        break missingId;
      }

      id = R.id.spinnerCheckList;
      Spinner spinnerCheckList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCheckList == null) {
        break missingId;
      }

      id = R.id.spinnerInspectionInputInfo;
      Spinner spinnerInspectionInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInspectionInputInfo == null) {
        break missingId;
      }

      id = R.id.spinnerPhotoInputInfo;
      Spinner spinnerPhotoInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhotoInputInfo == null) {
        break missingId;
      }

      id = R.id.tvApprox;
      TextView tvApprox = ViewBindings.findChildViewById(rootView, id);
      if (tvApprox == null) {
        break missingId;
      }

      id = R.id.tvCheckList;
      TextView tvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckList == null) {
        break missingId;
      }

      id = R.id.tvContractor;
      TextView tvContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvContractor == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvInspectionInputInformation;
      TextView tvInspectionInputInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionInputInformation == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPhotoInputInformation;
      TextView tvPhotoInputInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInputInformation == null) {
        break missingId;
      }

      // Last of the twenty lookups; getting past it means every child was found.
      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      return new FragmentAdvancedSettingBinding((NestedScrollView) rootView, edtContractor,
          edtEndDate, edtOder, edtStartDate, guideline, guideline1, layoutUserBuilder, msgTemplate,
          spinnerCheckList, spinnerInspectionInputInfo, spinnerPhotoInputInfo, tvApprox, tvCheckList,
          tvContractor, tvDuration, tvInspectionInputInformation, tvMessageError, tvOrder,
          tvPhotoInputInformation, tvTemplate);
    }
    // id still holds the failed lookup's id. For example, if tvOrder is the first one missing, the
    // message ends with its resource name in package:id/tvOrder form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
