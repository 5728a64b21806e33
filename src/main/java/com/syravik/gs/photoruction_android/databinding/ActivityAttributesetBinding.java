/*
 * Binds the activity_attributeset resource, a FrameLayout root with one RelativeLayout child,
 * PIFrame2. The PIFrame field is the root itself, so PIFrame and getRoot return the same view.
 * bind throws a NullPointerException naming PI_frame2 if that child is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ActivityAttributesetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout PIFrame;

  @NonNull
  public final RelativeLayout PIFrame2;

  private ActivityAttributesetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout PIFrame,
      @NonNull RelativeLayout PIFrame2) {
    this.rootView = rootView;
    this.PIFrame = PIFrame;
    this.PIFrame2 = PIFrame2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attributeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttributesetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is cast rather than looked up because it is the root, and the id search only
      // covers views beneath it. A root that is not a FrameLayout fails here with a
      // ClassCastException.
      FrameLayout PIFrame = (FrameLayout) rootView;

      id = R.id.PI_frame2;
      RelativeLayout PIFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (PIFrame2 == null) {
        break missingId;
      }

      return new ActivityAttributesetBinding((FrameLayout) rootView, PIFrame, PIFrame2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
