/*
 * Gives the sign-in screen typed access to its views. inflate builds activity_sign_in, and bind
 * looks up eleven child views by id. bind also takes the root itself as detectableLayout and
 * passes all twelve, plus the root, to the private constructor. Lookups go in a fixed order, and
 * the first missing id aborts with a NullPointerException naming it. The two custom widgets,
 * AdaptiveHeightViewPager and ViewPagerIndicator, are bound by their exact types.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.sign_in.AdaptiveHeightViewPager;
import com.syravik.gs.photoruction_android.view.ViewPagerIndicator;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customApiHostSettings;

  /**
   * The same object as rootView: bind takes it from the root instead of searching, so it can never
   * trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout detectableLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView qrScanner;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final EditText signInMailEdit;

  @NonNull
  public final EditText signInPasswordEdit;

  /**
   * Declared as AdaptiveHeightViewPager, so the element with id sign_in_viewpager must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdaptiveHeightViewPager signInViewpager;

  @NonNull
  public final ViewPagerIndicator signInViewpagerIndicator;

  /**
   * Private, and the argument order must match the call in bind. Three ImageView and two EditText
   * parameters share types, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customApiHostSettings, @NonNull ConstraintLayout detectableLayout,
      @NonNull ImageView imageView2, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTextView, @NonNull LinearLayout progressView,
      @NonNull ImageView qrScanner, @NonNull Button signInButton, @NonNull EditText signInMailEdit,
      @NonNull EditText signInPasswordEdit, @NonNull AdaptiveHeightViewPager signInViewpager,
      @NonNull ViewPagerIndicator signInViewpagerIndicator) {
    this.rootView = rootView;
    this.customApiHostSettings = customApiHostSettings;
    this.detectableLayout = detectableLayout;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.progressView = progressView;
    this.qrScanner = qrScanner;
    this.signInButton = signInButton;
    this.signInMailEdit = signInMailEdit;
    this.signInPasswordEdit = signInPasswordEdit;
    this.signInViewpager = signInViewpager;
    this.signInViewpagerIndicator = signInViewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was absent.
    missingId: {
      id = R.id.custom_api_host_settings;
      ImageView customApiHostSettings = ViewBindings.findChildViewById(rootView, id);
      if (customApiHostSettings == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root is used
      // directly. If the root is not a ConstraintLayout, this cast throws before any of the later
      // lookups run.
      ConstraintLayout detectableLayout = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      ImageView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_mail_edit;
      // Mail and password fields share the EditText type and differ only by id, so their order in
      // the constructor call decides which field gets which view.
      EditText signInMailEdit = ViewBindings.findChildViewById(rootView, id);
      if (signInMailEdit == null) {
        break missingId;
      }

      id = R.id.sign_in_password_edit;
      EditText signInPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordEdit == null) {
        break missingId;
      }

      id = R.id.sign_in_viewpager;
      AdaptiveHeightViewPager signInViewpager = ViewBindings.findChildViewById(rootView, id);
      if (signInViewpager == null) {
        break missingId;
      }

      id = R.id.sign_in_viewpager_indicator;
      ViewPagerIndicator signInViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (signInViewpagerIndicator == null) {
        break missingId;
      }

      // rootView has already been cast once, for detectableLayout, so a wrong root type has failed
      // earlier and this cast cannot be the first to fail.
      return new ActivitySignInBinding((ConstraintLayout) rootView, customApiHostSettings,
          detectableLayout, imageView2, progressBar, progressTextView, progressView, qrScanner,
          signInButton, signInMailEdit, signInPasswordEdit, signInViewpager,
          signInViewpagerIndicator);
    }
    // Only reached by a break. getResourceName turns the missing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
