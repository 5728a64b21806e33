/*
 * A bottom-sheet dialog lets the user type a value for one ValueType while a list of suggestions
 * is filtered to match, and each edit is pushed to the view model shared with the host activity.
 * The arguments set by newInstance carry the type, the starting text and an optional suggestion
 * list. When that list is missing or empty, fetchList is called and the itemList LiveData fills
 * the adapter instead. Tapping a suggestion writes it into the edit field, which fires the text
 * watcher, so typing and tapping both pass through filterList and setInputValue. For some types, a
 * left swipe asks for confirmation and then deletes the item through the view model and from the
 * adapter's lists.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_serach_value

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardSearchValueBinding
import com.syravik.gs.photoruction_android.type.ValueType
import com.syravik.gs.photoruction_android.ui.camera.LineLimitFilter
import com.syravik.gs.photoruction_android.ui.extension.fullScreen
import com.syravik.gs.photoruction_android.ui.extension.showKeyboard
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TextSearchValueFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentBlackboardSearchValueBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView, and the non-null assertion
     * throws outside that window.
     */
    private val binding get() = _binding!!
    /**
     * The view model is scoped to the host activity, so the value passed to setInputValue outlives
     * this sheet.
     */
    val viewModel: TextSearchValueViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackboardSearchValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen()
        binding.textEditValue.showKeyboard()
        binding.recycler.adapter = TextSearchValueAdapter(requireContext())
        (binding.recycler.adapter as? TextSearchValueAdapter)?.onSelectValue = {
            binding.textEditValue.setText(it)
        }
        // On API 33 and above a missing entry yields null, but on older versions the cast to a
        // non-null ValueType throws, so key can only be null on the newer path.
        val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("bundle_key_value_type", ValueType::class.java)
        } else {
            requireArguments().getSerializable("bundle_key_value_type") as ValueType
        }
        val value = requireArguments().getString("bundle_key_value")
        val listValue = requireArguments().getStringArrayList("bundle_key_item_list")?.map {
            SearchValueUiModel(it)
        }
        // The title is set each time labelExtractor emits: it uses the extractor's label when the
        // type has an infoItem, otherwise the string resource stored in the type's value.
        viewModel.fetchLabelExtractor()
        viewModel.labelExtractor.observe(viewLifecycleOwner) { extractor ->
            key?.let { valueType ->
                val labelText = if (valueType.infoItem != null) {
                    extractor.getLabel(valueType.infoItem)
                } else {
                    getString(valueType.value)  // Use getString for fallback
                }

                binding.searchViewTitle.text = labelText
            }
        }
        // The watcher is installed before setText(value), so the starting value already triggers
        // filterList and setInputValue.
        setupToolbar(value)
        // Swipe-to-delete is attached only for these types, and other types show the list without
        // it.
        if (key in listOf(
                ValueType.PHOTO_DIVISION,
                ValueType.TYPE_OF_WORKS,
                ValueType.CLASSIFICATION,
                ValueType.SUB_DIVISION,
                ValueType.PHOTO_LARGE_CLASSIFICATION,
                ValueType.CONSTRUCTION_NAME,
                ValueType.TAKE_PICTURE_FLOOR,
                ValueType.X_STREET,
                ValueType.Y_STREET,
                ValueType.TAKING_PLACE,
            )
        ) {
            key?.let { setUpSwipe(it) }
        }
        // A suggestion list passed in the arguments takes priority, and in that case fetchList is
        // never called.
        if (!listValue.isNullOrEmpty()) {
            (binding.recycler.adapter as? TextSearchValueAdapter)?.run {
                submitList(listValue)
                fullList = listValue
                notifyItemRangeChanged(0, listValue.size)
            }
        } else {
            key?.let { itemType ->
                viewModel.fetchList(itemType)
            }
        }
        // Each emission replaces both the shown list and fullList, then reapplies the text already
        // typed so that new data respects the current filter.
        viewModel.itemList.observe(viewLifecycleOwner) {
            (binding.recycler.adapter as? TextSearchValueAdapter)?.run {
                submitList(it)
                fullList = it
                notifyItemRangeChanged(0, it.size)
                filterList(binding.textEditValue.text.toString())
            }
        }
        binding.closeBtn.setOnClickListener { dismiss() }
    }

    override fun getTheme(): Int = R.style.ValueEditModalSheetDialogTheme

    private fun setupToolbar(value: String?) {
        // Input is capped at 250 characters and at 20 lines by LineLimitFilter.
        binding.textEditValue.filters =
            arrayOf(InputFilter.LengthFilter(DEFAULT_MAX_TEXT_LENGTH), LineLimitFilter(DEFAULT_MAX_TEXT_LINE))
        binding.textEditValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This runs on every change, including programmatic ones from a suggestion tap or the
            // clear button.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                filterList(text.toString())
                updatePhotoInfo(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.textEditValue.setText(value)
        binding.textEditClear.setOnClickListener {
            binding.textEditValue.setText("")
        }
    }

    private fun setUpSwipe(type: ValueType) {
        // The drag direction is START and the swipe direction is LEFT. Because onMove returns
        // false, dragging never reorders rows.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START,
            ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is captured before the dialog opens, so Cancel can redraw the same
                // row.
                val position = viewHolder.bindingAdapterPosition
                val valueItem =
                    (viewHolder.bindingAdapter as TextSearchValueAdapter).currentList.get(position)
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(getString(R.string.txt_message_delete_value_photo))
                val okText = getString(R.string.com_dialog_ok)
                builder
                    .setPositiveButton(okText) { _, _ ->
                        if (valueItem != null) {
                            viewModel.deleteInsertUnsentDataPhoto(type, valueItem.id)
                            (viewHolder.bindingAdapter as TextSearchValueAdapter).run {
                                // The item is removed from fullList as well as from currentList,
                                // so it is gone from both the unfiltered list and the shown list.
                                fullList = fullList - valueItem
                                submitList(currentList - valueItem)
                            }
                        }
                    }
                    .setNegativeButton(getString(R.string.com_cancel)) { _, _ ->
                        (viewHolder.bindingAdapter as TextSearchValueAdapter).notifyItemChanged(
                            position
                        )
                    }
                    .show()
            }
        }).attachToRecyclerView(binding.recycler)
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, because the binding is needed to
        // reach the RecyclerView.
        binding.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun filterList(value: String) {
        val adapter = binding.recycler.adapter
        if (adapter is TextSearchValueAdapter)
            adapter.filter(value)
    }

    private fun updatePhotoInfo(input: String) {
        // The type is read from the arguments again on every keystroke, with the same API split as
        // in onViewCreated.
        val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("bundle_key_value_type", ValueType::class.java)
        } else {
            requireArguments().getSerializable("bundle_key_value_type") as ValueType
        }
        // If key is null, null is passed as the request code.
        viewModel.setInputValue(key?.requestCode, input)
    }

    companion object {

        private const val DEFAULT_MAX_TEXT_LENGTH = 250
        private const val DEFAULT_MAX_TEXT_LINE = 20

        /**
         * The argument keys written here must match the ones read in onViewCreated and
         * updatePhotoInfo. Passing a null itemList makes the sheet fetch its list from the view
         * model.
         */
        fun newInstance(
            type: ValueType,
            value: String,
            itemList: ArrayList<String>?
        ): TextSearchValueFragment {
            val args = Bundle()
            val fragment = TextSearchValueFragment()
            args.putSerializable("bundle_key_value_type", type)
            args.putString("bundle_key_value", value)
            args.putStringArrayList("bundle_key_item_list", itemList)
            fragment.arguments = args
            return fragment
        }
    }
}
