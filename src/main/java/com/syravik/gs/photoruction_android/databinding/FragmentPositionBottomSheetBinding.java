/*
 * Wraps the position bottom-sheet layout so that callers reach its fourteen child views through
 * typed final fields instead of repeated lookups. Every instance comes from bind, called directly
 * or through either inflate overload. bind resolves all fourteen views under the root before it
 * builds the object, so a returned binding has a non-null view in every field. If the layout lacks
 * any of those IDs, bind builds no partial binding and throws a NullPointerException that names
 * the first missing ID.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

public final class FragmentPositionBottomSheetBinding implements ViewBinding {
  /**
   * This field is private and typed as ConstraintLayout, and getRoot is the only way out of the
   * class, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgColor;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final TextView noPlanText;

  @NonNull
  public final TextView pinDelete;

  @NonNull
  public final DrawAnnotationScaleImageView planImage;

  @NonNull
  public final ImageView planSelectArrowRight;

  @NonNull
  public final FrameLayout planSelectLayout;

  @NonNull
  public final TextView planSelectText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchViewTitle;

  @NonNull
  public final ImageView topBar;

  /**
   * The constructor is private, so bind, after every lookup has succeeded, is the only path that
   * creates an instance. It stores each argument unchanged in its matching field.
   */
  private FragmentPositionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgColor, @NonNull AppCompatButton btnDownload, @NonNull ImageView closeBtn,
      @NonNull TextView confirm, @NonNull FrameLayout layoutDownload,
      @NonNull TextView noPlanText, @NonNull TextView pinDelete,
      @NonNull DrawAnnotationScaleImageView planImage, @NonNull ImageView planSelectArrowRight,
      @NonNull FrameLayout planSelectLayout, @NonNull TextView planSelectText,
      @NonNull ProgressBar progressBar, @NonNull TextView searchViewTitle, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.btnDownload = btnDownload;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.layoutDownload = layoutDownload;
    this.noPlanText = noPlanText;
    this.pinDelete = pinDelete;
    this.planImage = planImage;
    this.planSelectArrowRight = planSelectArrowRight;
    this.planSelectLayout = planSelectLayout;
    this.planSelectText = planSelectText;
    this.progressBar = progressBar;
    this.searchViewTitle = searchViewTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and no attach, so the inflated root gets no layout params from
   * a container and is not placed in any hierarchy.
   */
  @NonNull
  public static FragmentPositionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can size the
    // root's layout params against the parent while the actual insertion waits for the next step.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_position_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so getRoot returns this layout even after
    // it has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPositionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bg_color;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      // findChildViewById returns a generic type, so each assignment casts to the declared class.
      // A view that exists under this ID but is not an AppCompatButton throws ClassCastException
      // here, not the missing-view exception.
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout_download;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.no_plan_text;
      TextView noPlanText = ViewBindings.findChildViewById(rootView, id);
      if (noPlanText == null) {
        break missingId;
      }

      id = R.id.pin_delete;
      TextView pinDelete = ViewBindings.findChildViewById(rootView, id);
      if (pinDelete == null) {
        break missingId;
      }

      id = R.id.plan_image;
      DrawAnnotationScaleImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.plan_select_arrow_right;
      ImageView planSelectArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (planSelectArrowRight == null) {
        break missingId;
      }

      id = R.id.plan_select_layout;
      FrameLayout planSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (planSelectLayout == null) {
        break missingId;
      }

      id = R.id.plan_select_text;
      TextView planSelectText = ViewBindings.findChildViewById(rootView, id);
      if (planSelectText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view_title;
      TextView searchViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchViewTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast adds one more requirement: the layout's own root must be a ConstraintLayout. Any
      // other root class throws ClassCastException, but only after all fourteen lookups have
      // passed.
      return new FragmentPositionBottomSheetBinding((ConstraintLayout) rootView, bgColor,
          btnDownload, closeBtn, confirm, layoutDownload, noPlanText, pinDelete, planImage,
          planSelectArrowRight, planSelectLayout, planSelectText, progressBar, searchViewTitle,
          topBar);
    }
    // Only a break reaches this line, and id still holds the ID of the first lookup that failed.
    // getResourceName gives it in package:type/entry form, so a missing top bar ends the message
    // with id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
