/*
 * Fills the five view fields of FourCharacterTextBox by looking up each id in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the target as its own
 * source. findRequiredViewAsType fails with an exception naming the field when an id is missing or
 * its view has the wrong type.
 */
package com.syravik.gs.photoruction_android.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

/**
 * Class Name: FourCharacterTextBox_ViewBinding
 * <p>
 * Description: Bind the FourCharacterTextBox_ViewBinding with XML file
 */

public class FourCharacterTextBox_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null afterwards marks the bindings as released.
   */
  private FourCharacterTextBox target;

  public FourCharacterTextBox_ViewBinding(FourCharacterTextBox target) {
    this(target, target);
  }

  public FourCharacterTextBox_ViewBinding(FourCharacterTextBox target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.four_character_edit, "field 'editText'", EditText.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.four_character_text_first, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.four_character_text_second, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.four_character_text_third, "field 'thirdTextView'", TextView.class);
    target.fourthTextView = Utils.findRequiredViewAsType(source, R.id.four_character_text_fourth, "field 'fourthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FourCharacterTextBox target = this.target;
    // unbind works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a later call sees the bindings as gone.
    this.target = null;

    target.editText = null;
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.fourthTextView = null;
  }
}
