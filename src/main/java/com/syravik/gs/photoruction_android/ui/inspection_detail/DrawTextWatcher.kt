/*
 * Keeps a text annotation in step with an EditText: after each edit, the full current text
 * overwrites the annotation's text and the EditText is laid out again; the other two callbacks do
 * nothing.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation

class DrawTextWatcher(
  private val drawText: DrawTextAnnotation,
  private val editText: EditText
) : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(
    charSequence: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) {
  }

  override fun afterTextChanged(editable: Editable) {
    drawText.text = editable.toString()
    editText.requestLayout()
  }
}
