/*
 * Gives typed access to the sixteen named views of the fragment_field_report_filter_dialog layout
 * and to its ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves the ids one after another in declared order and constructs the binding only when every
 * one is found; otherwise it throws, naming the first missing id. Besides the root, the fields
 * include two Spinners, three ImageViews, a Button, a Toolbar, a Guideline and a nested
 * ConstraintLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * 工事報告 絞り込みダイアログのViewBinding
 */
public final class FragmentFieldReportFilterDialogBinding implements ViewBinding {
  /**
   * The root is distinct from the constraintLayout field. bind finds constraintLayout by id under
   * the root, so it is a nested ConstraintLayout, not the one returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Spinner fields hold only the widgets; no adapter or selection is set up in this class.
   */
  @NonNull
  public final Spinner categoryCreateSpinner;

  @NonNull
  public final TextView categoryCreateTitle;

  @NonNull
  public final ImageView categoryFromDel;

  @NonNull
  public final TextView categoryFromTitle;

  @NonNull
  public final TextView categoryFromTxt;

  @NonNull
  public final Spinner categoryTemplateSpinner;

  @NonNull
  public final TextView categoryTemplateTitle;

  @NonNull
  public final ImageView categoryToDel;

  @NonNull
  public final TextView categoryToTitle;

  @NonNull
  public final TextView categoryToTxt;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A Guideline is a View subclass, so it is looked up and held like the other views even though
   * it only positions siblings within a ConstraintLayout.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameter order matches the lookup order in bind and the field order. bind passes the located
   * views by position, so adding a view means keeping the parameters, the assignments and bind's
   * argument list in step.
   */
  private FragmentFieldReportFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner categoryCreateSpinner, @NonNull TextView categoryCreateTitle,
      @NonNull ImageView categoryFromDel, @NonNull TextView categoryFromTitle,
      @NonNull TextView categoryFromTxt, @NonNull Spinner categoryTemplateSpinner,
      @NonNull TextView categoryTemplateTitle, @NonNull ImageView categoryToDel,
      @NonNull TextView categoryToTitle, @NonNull TextView categoryToTxt, @NonNull ImageView close,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView reset, @NonNull Toolbar toolBar, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.categoryCreateSpinner = categoryCreateSpinner;
    this.categoryCreateTitle = categoryCreateTitle;
    this.categoryFromDel = categoryFromDel;
    this.categoryFromTitle = categoryFromTitle;
    this.categoryFromTxt = categoryFromTxt;
    this.categoryTemplateSpinner = categoryTemplateSpinner;
    this.categoryTemplateTitle = categoryTemplateTitle;
    this.categoryToDel = categoryToDel;
    this.categoryToTitle = categoryToTitle;
    this.categoryToTxt = categoryToTxt;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.constraintLayout = constraintLayout;
    this.reset = reset;
    this.toolBar = toolBar;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldReportFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldReportFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own ConstraintLayout. Passing
    // the parent still gives the root layout params from that parent. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_field_report_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldReportFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first of sixteen lookups. Each stores its id before searching, so a break at
      // any step leaves the failing id for the message.
      id = R.id.category_create_spinner;
      Spinner categoryCreateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (categoryCreateSpinner == null) {
        break missingId;
      }

      id = R.id.category_create_title;
      TextView categoryCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryCreateTitle == null) {
        break missingId;
      }

      id = R.id.category_from_del;
      ImageView categoryFromDel = ViewBindings.findChildViewById(rootView, id);
      if (categoryFromDel == null) {
        break missingId;
      }

      id = R.id.category_from_title;
      TextView categoryFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFromTitle == null) {
        break missingId;
      }

      id = R.id.category_from_txt;
      TextView categoryFromTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryFromTxt == null) {
        break missingId;
      }

      id = R.id.category_template_spinner;
      Spinner categoryTemplateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (categoryTemplateSpinner == null) {
        break missingId;
      }

      id = R.id.category_template_title;
      TextView categoryTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTemplateTitle == null) {
        break missingId;
      }

      id = R.id.category_to_del;
      ImageView categoryToDel = ViewBindings.findChildViewById(rootView, id);
      if (categoryToDel == null) {
        break missingId;
      }

      id = R.id.category_to_title;
      TextView categoryToTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryToTitle == null) {
        break missingId;
      }

      id = R.id.category_to_txt;
      TextView categoryToTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryToTxt == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // confirmBtn, like constraintLayout below, uses a camelCase id, so the field name equals the
      // id as written.
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The id tool_bar maps to the field toolBar; the underscore becomes a capital letter in the
      // field name.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned a view. The root cast throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentFieldReportFilterDialogBinding((ConstraintLayout) rootView,
          categoryCreateSpinner, categoryCreateTitle, categoryFromDel, categoryFromTitle,
          categoryFromTxt, categoryTemplateSpinner, categoryTemplateTitle, categoryToDel,
          categoryToTitle, categoryToTxt, close, confirmBtn, constraintLayout, reset, toolBar,
          verticalGuideline);
    }
    // Example: if category_from_txt is missing, the four earlier ids were found and id holds
    // R.id.category_from_txt. The exception text then ends in its resource name,
    // package:id/category_from_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
