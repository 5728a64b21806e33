/*
 * Looks up SignInTutorialFragment's title and text views by id in the source view and stores them
 * in its fields; unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class SignInTutorialFragment_ViewBinding implements Unbinder {
  private SignInTutorialFragment target;

  public SignInTutorialFragment_ViewBinding(SignInTutorialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has another type, and
    // names the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_pager_sign_in_title, "field 'titleView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.view_pager_sign_in_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textView = null;
  }
}
