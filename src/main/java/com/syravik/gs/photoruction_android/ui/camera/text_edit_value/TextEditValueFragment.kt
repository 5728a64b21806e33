/*
 * Shows a bottom sheet for editing one text value and publishes each edit to a view model shared
 * with the host activity. newInstance packs the title, starting text and target item name into
 * arguments, and onViewCreated reads them back. It caps the input by item-specific length and a
 * 20-line limit, then builds a fresh TextEditValueUiModel on every text change. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_edit_value

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentTextEditValueListDialogBinding
import com.syravik.gs.photoruction_android.ui.camera.LineLimitFilter
import com.syravik.gs.photoruction_android.ui.extension.fullScreen
import com.syravik.gs.photoruction_android.ui.extension.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TextEditValueFragment : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_MAX_TEXT_LINE = 20
        const val TAG = "TextEditValueFragment"
        const val TITLE_LABEL = "title_label"
        const val TEXT_VALUE = "text_value"
        const val TARGET_ITEM = "TARGET_ITEM"

        fun newInstance(
            titleLabel: String,
            textValue: String,
            targetItem: TargetItem
        ): TextEditValueFragment {
            return TextEditValueFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_LABEL, titleLabel)
                    putString(TEXT_VALUE, textValue)
                    // The enum is stored by name because Bundle has no enum put; onViewCreated
                    // turns it back with TargetItem.from.
                    putString(TARGET_ITEM, targetItem.name)
                }
            }
        }
    }

    private var _binding: FragmentTextEditValueListDialogBinding? = null
    /**
     * Throws if touched outside the onCreateView to onDestroyView window, since _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so whatever else in the activity observes this view model sees the edits
     * made here.
     */
    internal val viewModel: TextEditValueViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTextEditValueListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen()
        val title = requireArguments().getString(TITLE_LABEL, "")
        val textValue = requireArguments().getString(TEXT_VALUE, "")
        val targetItemName = requireArguments().getString(TARGET_ITEM, "")
        val item = TargetItem.from(targetItemName)
        binding.textEditTitle.setText(title)
        // Filters go on before setText, so the starting text is cut too: a 120-character value for
        // SEKOUSYA becomes 100.
        binding.textEditValue.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(getMaxLength(item)),
            LineLimitFilter(DEFAULT_MAX_TEXT_LINE)
        )

        // Set before the watcher is attached, so the initial value is not published as an edit.
        binding.textEditValue.setText(textValue)

        binding.textEditValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title and item from the arguments are reused, and only the text changes per
                // model.
                val model = TextEditValueUiModel(title, s.toString(), item)
                viewModel.setUiModel(model)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.textEditValue.showKeyboard()
        binding.textEditClear.setOnClickListener {
            // Goes through the watcher, so clearing publishes an empty value.
            binding.textEditValue.setText("")
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }

    }

    /**
     * A null item, like any item not listed, gets the 250 limit.
     */
    private fun getMaxLength(targetItem: TargetItem?): Int {
        return when (targetItem) {
            TargetItem.SEKOUSYA,
            TargetItem.TACHIAISYA, TargetItem.ANNOTATION -> {
                100
            }
            else -> {
                250
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        _binding = null
    }

    override fun getTheme() = R.style.ValueEditModalSheetDialogTheme

}
