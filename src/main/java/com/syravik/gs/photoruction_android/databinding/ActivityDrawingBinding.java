/*
 * Binds the activity_drawing layout, whose root is a RelativeLayout, to twenty-two required child
 * views held as final fields. The inflate overloads create that tree and call bind. bind looks up
 * every id one after another and hands them all, with the root, to the private constructor. If any
 * lookup returns null, binding stops and a NullPointerException names the first missing id.
 * Callers therefore get either a fully populated binding or an exception, never a partial one.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityDrawingBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so bind requires the inflated
   * layout's top view to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnArrow;

  /**
   * The eight btn_color_* fields are all ImageButton; each must exist in the layout under its own
   * id for bind to succeed.
   */
  @NonNull
  public final ImageButton btnColorBlack;

  @NonNull
  public final ImageButton btnColorBlue;

  @NonNull
  public final ImageButton btnColorOrange;

  @NonNull
  public final ImageButton btnColorRed;

  @NonNull
  public final ImageButton btnColorSafeColor;

  @NonNull
  public final ImageButton btnColorWhite;

  @NonNull
  public final ImageButton btnColorYellow;

  @NonNull
  public final ImageButton btnColorYellowGreen;

  @NonNull
  public final ImageButton btnCursol;

  /**
   * btnDelete is the only plain Button among the buttons; the view under btn_delete must be a
   * Button or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageButton btnFree;

  @NonNull
  public final ImageButton btnIndicator;

  @NonNull
  public final ImageButton btnLine;

  @NonNull
  public final ImageButton btnOval;

  @NonNull
  public final ImageButton btnRect;

  /**
   * The five btn_thickness_* ids map to fields with the suffix case-converted, so btn_thickness_ll
   * becomes btnThicknessLl and btn_thickness_ss becomes btnThicknessSs.
   */
  @NonNull
  public final ImageButton btnThicknessL;

  @NonNull
  public final ImageButton btnThicknessLl;

  @NonNull
  public final ImageButton btnThicknessM;

  @NonNull
  public final ImageButton btnThicknessS;

  @NonNull
  public final ImageButton btnThicknessSs;

  /**
   * parentLayout is found by id below the root like every other field. It is stored separately
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The parameter order must match the argument order of the single call in bind; many parameters
   * share the type ImageButton, so swapping two would compile and silently bind the wrong views.
   */
  private ActivityDrawingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnArrow,
      @NonNull ImageButton btnColorBlack, @NonNull ImageButton btnColorBlue,
      @NonNull ImageButton btnColorOrange, @NonNull ImageButton btnColorRed,
      @NonNull ImageButton btnColorSafeColor, @NonNull ImageButton btnColorWhite,
      @NonNull ImageButton btnColorYellow, @NonNull ImageButton btnColorYellowGreen,
      @NonNull ImageButton btnCursol, @NonNull Button btnDelete, @NonNull ImageButton btnFree,
      @NonNull ImageButton btnIndicator, @NonNull ImageButton btnLine,
      @NonNull ImageButton btnOval, @NonNull ImageButton btnRect,
      @NonNull ImageButton btnThicknessL, @NonNull ImageButton btnThicknessLl,
      @NonNull ImageButton btnThicknessM, @NonNull ImageButton btnThicknessS,
      @NonNull ImageButton btnThicknessSs, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnColorBlack = btnColorBlack;
    this.btnColorBlue = btnColorBlue;
    this.btnColorOrange = btnColorOrange;
    this.btnColorRed = btnColorRed;
    this.btnColorSafeColor = btnColorSafeColor;
    this.btnColorWhite = btnColorWhite;
    this.btnColorYellow = btnColorYellow;
    this.btnColorYellowGreen = btnColorYellowGreen;
    this.btnCursol = btnCursol;
    this.btnDelete = btnDelete;
    this.btnFree = btnFree;
    this.btnIndicator = btnIndicator;
    this.btnLine = btnLine;
    this.btnOval = btnOval;
    this.btnRect = btnRect;
    this.btnThicknessL = btnThicknessL;
    this.btnThicknessLl = btnThicknessLl;
    this.btnThicknessM = btnThicknessM;
    this.btnThicknessS = btnThicknessS;
    this.btnThicknessSs = btnThicknessSs;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind, which is the top of the inflated or supplied tree.
    return rootView;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree with no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; attaching is done only by the addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every one of the twenty-two lookups follows the same three steps: set id, search, break on
    // null. The throw after the block therefore always sees the id that failed.
    missingId: {
      id = R.id.btn_arrow;
      ImageButton btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_color_black;
      ImageButton btnColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnColorBlack == null) {
        break missingId;
      }

      id = R.id.btn_color_blue;
      ImageButton btnColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnColorBlue == null) {
        break missingId;
      }

      id = R.id.btn_color_orange;
      ImageButton btnColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (btnColorOrange == null) {
        break missingId;
      }

      id = R.id.btn_color_red;
      ImageButton btnColorRed = ViewBindings.findChildViewById(rootView, id);
      if (btnColorRed == null) {
        break missingId;
      }

      id = R.id.btn_color_safeColor;
      ImageButton btnColorSafeColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColorSafeColor == null) {
        break missingId;
      }

      id = R.id.btn_color_white;
      ImageButton btnColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnColorWhite == null) {
        break missingId;
      }

      id = R.id.btn_color_yellow;
      ImageButton btnColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnColorYellow == null) {
        break missingId;
      }

      id = R.id.btn_color_yellowGreen;
      ImageButton btnColorYellowGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnColorYellowGreen == null) {
        break missingId;
      }

      id = R.id.btn_cursol;
      ImageButton btnCursol = ViewBindings.findChildViewById(rootView, id);
      if (btnCursol == null) {
        break missingId;
      }

      // A null here means no view with id btn_delete was found under the root; the break skips the
      // remaining shape and thickness lookups.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_free;
      ImageButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_indicator;
      ImageButton btnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicator == null) {
        break missingId;
      }

      id = R.id.btn_line;
      ImageButton btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_oval;
      ImageButton btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btn_rect;
      ImageButton btnRect = ViewBindings.findChildViewById(rootView, id);
      if (btnRect == null) {
        break missingId;
      }

      // Example: if btn_thickness_l is missing, the twenty-one earlier lookups have succeeded but
      // btn_thickness_ll through parent_layout are not searched, and the exception names
      // btn_thickness_l.
      id = R.id.btn_thickness_l;
      ImageButton btnThicknessL = ViewBindings.findChildViewById(rootView, id);
      if (btnThicknessL == null) {
        break missingId;
      }

      id = R.id.btn_thickness_ll;
      ImageButton btnThicknessLl = ViewBindings.findChildViewById(rootView, id);
      if (btnThicknessLl == null) {
        break missingId;
      }

      id = R.id.btn_thickness_m;
      ImageButton btnThicknessM = ViewBindings.findChildViewById(rootView, id);
      if (btnThicknessM == null) {
        break missingId;
      }

      id = R.id.btn_thickness_s;
      ImageButton btnThicknessS = ViewBindings.findChildViewById(rootView, id);
      if (btnThicknessS == null) {
        break missingId;
      }

      id = R.id.btn_thickness_ss;
      ImageButton btnThicknessSs = ViewBindings.findChildViewById(rootView, id);
      if (btnThicknessSs == null) {
        break missingId;
      }

      // parent_layout is the last id searched, so its absence is reported only after every button
      // was found.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only when all lookups succeeded; a different root
      // type raises ClassCastException here.
      return new ActivityDrawingBinding((RelativeLayout) rootView, btnArrow, btnColorBlack,
          btnColorBlue, btnColorOrange, btnColorRed, btnColorSafeColor, btnColorWhite,
          btnColorYellow, btnColorYellowGreen, btnCursol, btnDelete, btnFree, btnIndicator, btnLine,
          btnOval, btnRect, btnThicknessL, btnThicknessLl, btnThicknessM, btnThicknessS,
          btnThicknessSs, parentLayout);
    }
    // getResourceName converts the numeric id left in id into its resource name, making the
    // message readable, for example one ending in btn_rect when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
