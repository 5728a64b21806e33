/*
 * Compound view that inflates a label, a text field and a blackboard icon into itself, then
 * configures them from PhotoInfoEditText XML attributes. The init block reads the label, hint and
 * version type once, at construction. If the version type is missing or not positive, inflation
 * aborts with IllegalStateException. The properties declared after init read and write the bound
 * child views, so values set in code replace the ones from XML. Their initializers run after init
 * but only set backing fields, so they do not undo what init applied to the views.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ViewPhotoInfoEditTextBinding
import com.syravik.gs.photoruction_android.type.ValueType

class PhotoInfoHistoryInputEditText @JvmOverloads constructor(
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

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PhotoInfoEditText,
            0, 0
        ).apply {
            try {
                binding.label.text = getString(R.styleable.PhotoInfoEditText_label_key)
                val hintValue = getString(R.styleable.PhotoInfoEditText_value_hint)
                if (hintValue.isNullOrEmpty()) {
                    // A missing or empty hint attribute falls back to R.string.com_empty.
                    binding.textValue.hint = context.getString(R.string.com_empty)
                } else {
                    binding.textValue.hint = hintValue
                }
                // The icon starts hidden, and only the isShowIcon setter can show it. The version
                // type defaults to -1, so a missing attribute or 0 fails takeIf and throws.
                // Otherwise the mapped ValueType is stored in valueType.
                binding.blackBoardIcon.visibility = View.GONE
                (getInt(R.styleable.PhotoInfoEditText_version_type, -1).takeIf { it > 0 }
                    ?.run { ValueType.from(this) }
                    ?: throw IllegalStateException("PhotoInfoHistoryInputEditText valueType is not set."))
                    .also { valueType = it }
            } finally {
                // Runs in finally so the TypedArray is recycled even when the missing version type
                // throws.
                recycle()
            }
        }
    }

    lateinit var valueType: ValueType
    /**
     * The getter always reads the label view, so it returns the displayed text and not the stored
     * field.
     */
    var label: String = ""
        get() = binding.label.text.toString()
        set(value) {
            field = value
            binding.label.text = value
        }
    var isShowIcon: Boolean = false
        set(value) {
            field = value
            binding.blackBoardIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    var textValue: String?
        get() = binding.textValue.text.toString()
        set(value) { binding.textValue.setText(value) }
}
