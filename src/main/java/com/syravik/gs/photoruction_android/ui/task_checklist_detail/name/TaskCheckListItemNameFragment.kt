/*
 * Lets the user edit a checklist item's title. The input is seeded from the item view model shared
 * with the activity, is capped in length, and shows a live character count. The done button is
 * enabled only while the text is non-empty. On done, the text is written into the shared UI model
 * and handed to this screen's own view model to save. When that view model reports completion, the
 * fragment pops the back stack.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.name

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.databinding.FragmentTaskChecklistItemNameBinding
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListItemViewModel

class TaskCheckListItemNameFragment : Fragment() {

    companion object {
        /**
         * The counter label shows the current length over the cap, so 12 characters display as
         * "12/255". The literal must stay in step with MAX_LENGTH_DENOMINATOR.
         */
        const val MAX_LENGTH_DENOMINATOR_FORMAT = "%d/255"
        const val MAX_LENGTH_DENOMINATOR = 255
    }

    private var _binding: FragmentTaskChecklistItemNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentTaskChecklistItemNameBinding get() = _binding!!

    private val viewModel by viewModels<TaskCheckListItemNameViewModel>()
    private val itemViewModel: TaskCheckListItemViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTaskChecklistItemNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = itemViewModel.uiModel.value
        val title = model?.title ?: ""

        // LengthFilter rejects input beyond 255 characters, so the counted length never passes the
        // denominator.
        binding.inputTaskChecklistName.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH_DENOMINATOR))
        binding.inputTaskChecklistName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                binding.buttonInputDone.isEnabled = !(s == null || s.isEmpty())
                binding.labelCountName.text = String.format(MAX_LENGTH_DENOMINATOR_FORMAT, length)
            }
        })
        // Called after the watcher is attached, so the counter and button state are computed for
        // the initial title too. An empty or missing title leaves the button disabled.
        binding.inputTaskChecklistName.setText(title)
        // Tied to viewLifecycleOwner, so the pop cannot fire after this view is destroyed.
        viewModel.finishChanged.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.buttonInputDone.setOnClickListener {
            val taskId = itemViewModel.checkListData.value?.taskData?.id
            val uiModel = itemViewModel.uiModel.value

            // If either value is missing, the tap does nothing. Otherwise the title is assigned
            // onto the shared uiModel object itself before the save starts.
            if (taskId != null && uiModel != null) {
                uiModel.title = binding.inputTaskChecklistName.text.toString()
                viewModel.saveTitleName(taskId, uiModel)
            }
        }
    }

    override fun onDestroyView() {
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
        super.onDestroyView()
    }
}
