/*
 * Holds typed references to the views of the fragment_user_profile layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by ID in a fixed order and passes them all, with the root cast to
 * CoordinatorLayout, to the private constructor. If any lookup returns null, bind stops at the
 * first missing view and throws a NullPointerException naming that resource, so a binding is only
 * ever built with every field set.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNameTitle;

  /**
   * The four FrameLayout fields line2 to line5 are looked up and null-checked like the text views,
   * so removing any of these IDs from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final FrameLayout line3;

  @NonNull
  public final FrameLayout line4;

  @NonNull
  public final FrameLayout line5;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final TextView mailAddressTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameKana;

  @NonNull
  public final TextView userNameKanaTitle;

  @NonNull
  public final TextView userNameTitle;

  /**
   * Only stores the references; all null checks happen in bind before this constructor is reached.
   */
  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView companyName, @NonNull TextView companyNameTitle,
      @NonNull FrameLayout line2, @NonNull FrameLayout line3, @NonNull FrameLayout line4,
      @NonNull FrameLayout line5, @NonNull TextView mailAddress,
      @NonNull TextView mailAddressTitle, @NonNull Toolbar toolbar, @NonNull TextView userName,
      @NonNull TextView userNameKana, @NonNull TextView userNameKanaTitle,
      @NonNull TextView userNameTitle) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.companyNameTitle = companyNameTitle;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.mailAddress = mailAddress;
    this.mailAddressTitle = mailAddressTitle;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNameKana = userNameKana;
    this.userNameKanaTitle = userNameKanaTitle;
    this.userNameTitle = userNameTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no parent layout params, so the root's layout_*
    // attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so that it returns
    // the inflated root rather than the parent; the parent only supplies layout params here. If
    // attachToParent is true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break out of the labeled block, the code below
    // knows which view was missing.
    int id;
    // Each failed lookup breaks out of this block; a successful run never falls through, because
    // the block ends in a return.
    missingId: {
      // The lookups run in this order, so the exception names the first missing ID in sequence;
      // for example, if both toolbar and user_name are absent, the message reports toolbar.
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_title;
      TextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitle == null) {
        break missingId;
      }

      id = R.id.line2;
      FrameLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      FrameLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      FrameLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      FrameLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.mail_address;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.mail_address_title;
      TextView mailAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_kana;
      TextView userNameKana = ViewBindings.findChildViewById(rootView, id);
      if (userNameKana == null) {
        break missingId;
      }

      id = R.id.user_name_kana_title;
      TextView userNameKanaTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameKanaTitle == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, companyName,
          companyNameTitle, line2, line3, line4, line5, mailAddress, mailAddressTitle, toolbar,
          userName, userNameKana, userNameKanaTitle, userNameTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
