/*
 * Binds the activity_share_info_detail layout, rooted in a ConstraintLayout, to twenty required
 * descendants: text views, nested ConstraintLayout sections, one image view, a framework Switch
 * and an appcompat Toolbar. Both inflate overloads build the tree and call bind. bind checks every
 * id in a fixed order and calls the private constructor only when all twenty resolve; the first
 * absent id ends the search with a NullPointerException naming it. Every view is looked up from
 * the root at whatever depth it sits, so each nested section and every other view is a direct
 * field of the binding.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityShareInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView copyInfoTextView;

  @NonNull
  public final ConstraintLayout expirationDateLayout;

  @NonNull
  public final TextView expirationDateTextView;

  @NonNull
  public final TextView infoTitleTextView;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final ConstraintLayout linkPasswordLayout;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView resetDeadline;

  @NonNull
  public final TextView rightExpirationDateTextView;

  @NonNull
  public final TextView rightLinkTextView;

  @NonNull
  public final TextView rightPasswordTextView;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final ConstraintLayout shareStatusLayout;

  @NonNull
  public final TextView shareStatusTextView;

  @NonNull
  public final Switch statusSwitch;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShareInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeTextView, @NonNull TextView copyInfoTextView,
      @NonNull ConstraintLayout expirationDateLayout, @NonNull TextView expirationDateTextView,
      @NonNull TextView infoTitleTextView, @NonNull ConstraintLayout linkLayout,
      @NonNull ConstraintLayout linkPasswordLayout, @NonNull TextView linkTextView,
      @NonNull TextView passwordTextView, @NonNull TextView refreshButton,
      @NonNull ImageView resetDeadline, @NonNull TextView rightExpirationDateTextView,
      @NonNull TextView rightLinkTextView, @NonNull TextView rightPasswordTextView,
      @NonNull TextView settingTextView, @NonNull ConstraintLayout shareStatusLayout,
      @NonNull TextView shareStatusTextView, @NonNull Switch statusSwitch,
      @NonNull TextView statusTextView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.copyInfoTextView = copyInfoTextView;
    this.expirationDateLayout = expirationDateLayout;
    this.expirationDateTextView = expirationDateTextView;
    this.infoTitleTextView = infoTitleTextView;
    this.linkLayout = linkLayout;
    this.linkPasswordLayout = linkPasswordLayout;
    this.linkTextView = linkTextView;
    this.passwordTextView = passwordTextView;
    this.refreshButton = refreshButton;
    this.resetDeadline = resetDeadline;
    this.rightExpirationDateTextView = rightExpirationDateTextView;
    this.rightLinkTextView = rightLinkTextView;
    this.rightPasswordTextView = rightPasswordTextView;
    this.settingTextView = settingTextView;
    this.shareStatusLayout = shareStatusLayout;
    this.shareStatusTextView = shareStatusTextView;
    this.statusSwitch = statusSwitch;
    this.statusTextView = statusTextView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is then added by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_share_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInfoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twenty checks run in declared order; if linkLayout and statusSwitch are both absent, id
    // holds linkLayout's value at the break, so only linkLayout appears in the message.
    missingId: {
      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.copyInfoTextView;
      TextView copyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyInfoTextView == null) {
        break missingId;
      }

      id = R.id.expirationDateLayout;
      ConstraintLayout expirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkPasswordLayout;
      ConstraintLayout linkPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPasswordLayout == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The only snake_case id in this layout; it maps to the field resetDeadline.
      id = R.id.reset_deadline;
      ImageView resetDeadline = ViewBindings.findChildViewById(rootView, id);
      if (resetDeadline == null) {
        break missingId;
      }

      id = R.id.rightExpirationDateTextView;
      TextView rightExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.rightLinkTextView;
      TextView rightLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLinkTextView == null) {
        break missingId;
      }

      id = R.id.rightPasswordTextView;
      TextView rightPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightPasswordTextView == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.shareStatusLayout;
      ConstraintLayout shareStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareStatusLayout == null) {
        break missingId;
      }

      id = R.id.shareStatusTextView;
      TextView shareStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareStatusTextView == null) {
        break missingId;
      }

      id = R.id.statusSwitch;
      // The assignment casts to Switch, so another widget under statusSwitch throws
      // ClassCastException before the null check runs; a null result passes the cast and reaches
      // the check.
      Switch statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Constructed only after every lookup returned non-null; the root cast also requires a
      // ConstraintLayout at the top of the tree.
      return new ActivityShareInfoDetailBinding((ConstraintLayout) rootView, closeTextView,
          copyInfoTextView, expirationDateLayout, expirationDateTextView, infoTitleTextView,
          linkLayout, linkPasswordLayout, linkTextView, passwordTextView, refreshButton,
          resetDeadline, rightExpirationDateTextView, rightLinkTextView, rightPasswordTextView,
          settingTextView, shareStatusLayout, shareStatusTextView, statusSwitch, statusTextView,
          toolBar);
    }
    // Runs only after a break and turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
