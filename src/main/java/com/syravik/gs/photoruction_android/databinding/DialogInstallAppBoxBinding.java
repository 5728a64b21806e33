/*
 * Holds typed references to the views of the dialog_install_app_box layout, so callers reach each
 * child through a field instead of repeated id lookups. Both inflate overloads create the view
 * tree and pass it to bind. bind resolves the ten children in a fixed order and builds the
 * instance through the private constructor. Every field is final and set once, so a binding always
 * refers to the single tree it was bound to.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class DialogInstallAppBoxBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout only after all ten lookups
   * succeed, so a layout with another root class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dbxBottomSpace;

  /**
   * Declared as plain View, so any view class with this id binds, and type-specific calls need a
   * cast by the caller.
   */
  @NonNull
  public final View dbxButtonBar;

  @NonNull
  public final FrameLayout dbxButtonContainer;

  @NonNull
  public final ImageView dbxIcon;

  @NonNull
  public final TextView dbxInstallMain;

  @NonNull
  public final TextView dbxInstallSub;

  @NonNull
  public final TextView dbxInstallTitle;

  @NonNull
  public final LinearLayout dbxMainContainer;

  @NonNull
  public final View dbxSeparator;

  @NonNull
  public final View dbxTopSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogInstallAppBoxBinding(@NonNull RelativeLayout rootView, @NonNull View dbxBottomSpace,
      @NonNull View dbxButtonBar, @NonNull FrameLayout dbxButtonContainer,
      @NonNull ImageView dbxIcon, @NonNull TextView dbxInstallMain, @NonNull TextView dbxInstallSub,
      @NonNull TextView dbxInstallTitle, @NonNull LinearLayout dbxMainContainer,
      @NonNull View dbxSeparator, @NonNull View dbxTopSpace) {
    this.rootView = rootView;
    this.dbxBottomSpace = dbxBottomSpace;
    this.dbxButtonBar = dbxButtonBar;
    this.dbxButtonContainer = dbxButtonContainer;
    this.dbxIcon = dbxIcon;
    this.dbxInstallMain = dbxInstallMain;
    this.dbxInstallSub = dbxInstallSub;
    this.dbxInstallTitle = dbxInstallTitle;
    this.dbxMainContainer = dbxMainContainer;
    this.dbxSeparator = dbxSeparator;
    this.dbxTopSpace = dbxTopSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallAppBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallAppBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToRoot false, inflate returns the
    // root itself rather than the parent, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_install_app_box, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallAppBoxBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order decides which id is reported: if both dbx_icon and dbx_separator are absent,
    // the error names dbx_icon, since it is checked first.
    missingId: {
      id = R.id.dbx_bottom_space;
      View dbxBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dbxBottomSpace == null) {
        break missingId;
      }

      id = R.id.dbx_button_bar;
      View dbxButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (dbxButtonBar == null) {
        break missingId;
      }

      id = R.id.dbx_button_container;
      // The expected type comes from the local variable, so a view with this id that is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout dbxButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbxButtonContainer == null) {
        break missingId;
      }

      id = R.id.dbx_icon;
      ImageView dbxIcon = ViewBindings.findChildViewById(rootView, id);
      if (dbxIcon == null) {
        break missingId;
      }

      id = R.id.dbx_install_main;
      TextView dbxInstallMain = ViewBindings.findChildViewById(rootView, id);
      if (dbxInstallMain == null) {
        break missingId;
      }

      id = R.id.dbx_install_sub;
      TextView dbxInstallSub = ViewBindings.findChildViewById(rootView, id);
      if (dbxInstallSub == null) {
        break missingId;
      }

      id = R.id.dbx_install_title;
      TextView dbxInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (dbxInstallTitle == null) {
        break missingId;
      }

      id = R.id.dbx_main_container;
      LinearLayout dbxMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbxMainContainer == null) {
        break missingId;
      }

      id = R.id.dbx_separator;
      View dbxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dbxSeparator == null) {
        break missingId;
      }

      id = R.id.dbx_top_space;
      View dbxTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (dbxTopSpace == null) {
        break missingId;
      }

      return new DialogInstallAppBoxBinding((RelativeLayout) rootView, dbxBottomSpace, dbxButtonBar,
          dbxButtonContainer, dbxIcon, dbxInstallMain, dbxInstallSub, dbxInstallTitle,
          dbxMainContainer, dbxSeparator, dbxTopSpace);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
