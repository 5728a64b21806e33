/*
 * Two EditText helpers: one forwards the whole current text to a callback after every edit, and
 * the other focuses the field and asks for the soft keyboard.
 */
package com.syravik.gs.photoruction_android.ui.extension

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 入力のたびに今の文字列を渡す
 */
fun EditText.setOnChangedTextListener(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Only afterTextChanged reports, once per edit. A null Editable is passed on as an empty
        // string.
        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString() ?: "")
        }
    })
}

/**
 * フォーカスを当ててソフトキーボードを出す
 */
fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
