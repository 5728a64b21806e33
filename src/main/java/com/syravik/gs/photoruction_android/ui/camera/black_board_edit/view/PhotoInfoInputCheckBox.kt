/*
 * Compound view that pairs a label, a check box and a blackboard icon, and reads the same
 * PhotoInfoEditText attributes as the text input view. Each constructor body calls init, which
 * inflates the binding before anything else can use it. A view created from code with no attrs
 * skips attribute parsing. label and checkBoxValue read the live child views, while isShowIcon
 * controls whether the icon is visible.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ViewPhotoInfoEditCheckBoxBinding

class PhotoInfoInputCheckBox : ConstraintLayout {
    private lateinit var binding: ViewPhotoInfoEditCheckBoxBinding
    /**
     * The getter reads the label view, so it returns the text on screen, never null, whatever was
     * stored in the field.
     */
    var label: String? = null
        get() = binding.label.text.toString()
        set(value) {
            field = value
            binding.label.text = value
        }
    /**
     * Reads isChecked from the view, so user taps show up here even though they bypass the setter.
     */
    var checkBoxValue: Boolean = false
        get() = binding.checkBoxValue.isChecked
        set(value) {
            field = value
            binding.checkBoxValue.isChecked = value
        }
    var isShowIcon: Boolean = false
        set(value) {
            field = value
            binding.blackBoardIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Inflation from XML uses this two-argument constructor, so this is the path that parses
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = ViewPhotoInfoEditCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        // 最初のタップを無視させる
        binding.checkBoxValue.ignoreOneTapFlg = true
        // With no attrs, the label text and icon visibility stay as the layout inflated them.
        if (attrs == null) return

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PhotoInfoEditText,
            0, 0
        ).apply {
            try {
                binding.label.text = getString((R.styleable.PhotoInfoEditText_label_key))
                // isShowIcon still holds its initial false here, because no setter has run yet, so
                // this always hides the icon.
                binding.blackBoardIcon.visibility = if (isShowIcon) View.VISIBLE else View.GONE
            } finally {
                recycle()
            }
        }
    }
}
