/*
 * Shows one checklist item's detail screen: its name, threshold reference and input value, comment
 * count, and a delete action. The item comes from the hosting TaskCheckListItemActivity. The
 * fragment asks its own view model to load the item, the delete-restriction flag and the archive
 * flag, and each result arrives through a LiveData observer set up in onViewCreated. Every loaded
 * item is also passed to the activity-scoped view model. Taps on the name or comment go to the
 * activity through ScreenTransition, and a finished delete leaves the screen with a back press.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentTaskChecklistItemDetailBinding

class TaskCheckListItemDetailFragment : Fragment() {

    private var _binding: FragmentTaskChecklistItemDetailBinding? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set only in onAttach when the host implements ScreenTransition; otherwise the name and
     * comment click handlers throw on the uninitialized lateinit.
     */
    private lateinit var screenTransition: ScreenTransition

    private val itemViewModel: TaskCheckListItemViewModel by activityViewModels()
    /**
     * Lazy, so the activity is read on first use after attach; the cast throws if the host is not
     * a TaskCheckListItemActivity.
     */
    private val taskCheckListItemData by lazy { (requireActivity() as TaskCheckListItemActivity).taskCheckListItemData }

    private val viewModel: TaskCheckListItemDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTaskChecklistItemDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) {
            screenTransition = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.taskCheckListItemUiModel.observe(viewLifecycleOwner, { item ->

            itemViewModel.setTaskCheckListUiModel(item)

            binding.textChecklistName.text = item.title

            // A missing bundle or missing key both give true, so the value rows show unless a
            // caller explicitly passes false.
            val isVisibleFlg = arguments?.getBoolean("arg_is_visible_checklist_value", true) ?: true

            // Both rows show only when the item uses a threshold and the argument allows it;
            // otherwise they are GONE and take no layout space.
            if (item.isUseThreshold() && isVisibleFlg) {
                binding.itemChecklistReferenceValue.visibility = View.VISIBLE
                binding.itemChecklistValue.visibility = View.VISIBLE

                binding.textChecklistReferenceValue.text = item.getReferenceValueAndCheckSignText()
                binding.textChecklistValue.setText(item.inputValue)

                binding.textChecklistValue.hint = requireContext().getString(R.string.checklist_input_value_none)

            } else {
                binding.itemChecklistReferenceValue.visibility = View.GONE
                binding.itemChecklistValue.visibility = View.GONE
            }

            val commentCount = item.getCommentSum().toString()
            binding.textChecklistCommentCount.text = requireContext().getString(R.string.checklist_comment_count_format, commentCount)

            // Listeners are set again on each emission so they capture the latest item instance.
            binding.labelDeleteChecklistItem.setOnClickListener {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(requireContext().getString(R.string.alert_task_checklist_delete))
                builder.setMessage(item.title)
                builder.setPositiveButton(getString(R.string.do_delete),
                    DialogInterface.OnClickListener { dialog, id ->
                        viewModel.deleteItem(taskCheckListItemData.taskData.id, taskCheckListItemData.id)
                    })
                builder.setNegativeButton(getString(R.string.com_cancel), null)
                val dialog = builder.show()
                val btnPositive: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                btnPositive.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_4))
            }

            // Only the key-up half of an Enter press saves, so one press saves once; returning
            // true consumes it, and other keys return false so the field handles them normally.
            binding.textChecklistValue.setOnKeyListener { _, keyCode, event ->
                if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    item.changeInputValueAndStatus(binding.textChecklistValue.text.toString())
                    viewModel.saveInputValue(taskCheckListItemData.taskData.id, item)
                    closeKeyboard()

                    true
                } else {
                    false
                }
            }

            // Leaving the field without pressing Enter discards the typed text, because the field
            // is reset to the stored item.inputValue.
            binding.textChecklistValue.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // フォーカスが外れたら保存済みの入力値に戻す
                    binding.textChecklistValue.setText(item.inputValue)
                }
            }
        })

        viewModel.deleteRestrictedFlg.observe(viewLifecycleOwner) {
            // Only true hides the label; false or null leaves visibility unchanged, and INVISIBLE
            // keeps its layout space.
            if (it == true) binding.labelDeleteChecklistItem.visibility = View.INVISIBLE
        }

        viewModel.getDeleteRestrictedFlg()

        val projectId = taskCheckListItemData.taskData.id
        val itemId = taskCheckListItemData.id

        // The activity-scoped model gets the item data before the detail load is requested.
        itemViewModel.setTaskCheckListItemData(taskCheckListItemData)

        viewModel.loadDetailItem(projectId, itemId)

        binding.itemChecklistName.setOnClickListener {
            screenTransition.moveToEditName()
        }

        binding.itemChecklistComment.setOnClickListener {
            screenTransition.moveToEditComment()
        }

        // Archiving disables the name row and the value field and hides delete; no branch enables
        // them again.
        viewModel.archiveFlg.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.itemChecklistName.isEnabled = false
                binding.textChecklistValue.isEnabled = false
                binding.labelDeleteChecklistItem.visibility = View.INVISIBLE
            }
        }

        viewModel.finishDelete.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, leaves the screen.
            requireActivity().onBackPressed()
        }

        // Clearing focus here also triggers the focus listener, which reverts any unsaved input in
        // the value field.
        binding.rootItemDetail.setOnClickListener {
            closeKeyboard()
            binding.textChecklistValue.clearFocus()
        }

        viewModel.getProjectArchiveFlg()
    }

    override fun onDestroyView() {
        // Only the reference to the destroyed view hierarchy is dropped; the fragment itself may
        // live on.
        _binding = null
        super.onDestroyView()
    }

    private fun closeKeyboard() {
        // If no view in the activity has focus, nothing is hidden; the focused view's window token
        // identifies the window whose keyboard is hidden.
        val view: View? = requireActivity().currentFocus
        view?.let { v ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
