/*
 * A ConstraintLayout wrapping the photo-info edit-text layout, set up as a multi-line text field
 * with the icon hidden and an empty-text hint. When attributes are given, the label and hint come
 * from the PhotoInfoEditText styleable. A tap on the inner field is forwarded to this view's
 * performClick, so callers react through the view's own click listener. The label, isShowIcon and
 * textValue properties read and write the bound child views directly.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ViewPhotoInfoEditTextBinding

/**
 * 複数行の自由入力項目（写真タイトル・施工管理値・注釈など）。タップで入力画面を開くので直接は編集しない
 */
class PhotoInfoMultiLineInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPhotoInfoEditTextBinding = ViewPhotoInfoEditTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // 最初のタップを無視させる
        binding.textValue.ignoreOneTapFlg = true
        binding.textValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.textValue.isSingleLine = false
        binding.textValue.hint = context.getString(R.string.com_empty)
        binding.blackBoardIcon.visibility = View.GONE
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoInfoEditText, 0, 0).apply {
                try {
                    binding.label.text = getString(R.styleable.PhotoInfoEditText_label_key)
                    // A value_hint that is missing or empty leaves the com_empty hint in place;
                    // only a non-empty string replaces it.
                    getString(R.styleable.PhotoInfoEditText_value_hint)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { binding.textValue.hint = it }
                } finally {
                    // Called in finally so the TypedArray is released even when reading the
                    // attributes throws.
                    recycle()
                }
            }
        }
        // 入力欄のタップもこのViewのクリックとして扱う
        binding.textValue.setOnClickListener { performClick() }
    }

    var label: String?
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }

    var isShowIcon: Boolean = false
        set(value) {
            field = value
            // Only toggles the icon's visibility; the initial false matches the GONE set in init.
            binding.blackBoardIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    var textValue: String?
        get() = binding.textValue.text.toString()
        set(value) {
            binding.textValue.setText(value)
        }
}
