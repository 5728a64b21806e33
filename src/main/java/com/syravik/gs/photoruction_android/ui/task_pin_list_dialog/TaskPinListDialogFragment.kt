/*
 * Shows a dialog that lists task pins, one row per pin with a colour swatch and its title.
 * newIntent maps chart entries into TaskPinUiModel items and stores them in the arguments. Row
 * taps go to the view model, and the dialog reacts to its observed uiState. Each state rebuilds
 * every row. When a state carries a planTaskItem, the dialog hands it to onTaskPinClick and
 * closes.
 */
package com.syravik.gs.photoruction_android.ui.task_pin_list_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity
import com.syravik.gs.photoruction_android.databinding.DialogListPinTaskBinding
import com.syravik.gs.photoruction_android.databinding.PinLayoutBinding
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.pin_type.ColorPinType

class TaskPinListDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "TaskPinListDialogFragment"
        const val TASK_PIN_LIST_KEY = "task_pin_list_key"

        @JvmStatic
        fun newIntent(
            list: List<ChartDetailEntity.ChartContentBase>
        ): TaskPinListDialogFragment{
            // Callers should build the dialog here so its arguments hold the parcelable list under
            // TASK_PIN_LIST_KEY; an empty input list gives an empty list.
            return TaskPinListDialogFragment().apply {
                val taskPinList = list.map {
                    TaskPinUiModel(
                        it.taskId,
                        it.titleTask,
                        it.pinTaskColor
                    )
                }
                arguments = Bundle().apply {
                    putParcelableArrayList(TASK_PIN_LIST_KEY, ArrayList(taskPinList))
                }
            }
        }
    }

    // Only valid between onCreateView and onDestroyView
    private var _binding: DialogListPinTaskBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: DialogListPinTaskBinding
        get() = _binding!!

    private val viewModel: TaskPinListViewModel by viewModels()

    /**
     * Set by the host. If it is null, a selection is dropped but the dialog still dismisses.
     */
    var onTaskPinClick: ((Int, PlanTaskItem) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background is cleared so that only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With outside taps ignored, the close button or back are the ways to leave.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogListPinTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
        // Observing with the view's lifecycle keeps callbacks within the window where binding is
        // non-null.
        viewModel.uiState.observe(viewLifecycleOwner, ::onUiStateChange)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun onUiStateChange(uiState: TaskPinListUiState) {
        // The container is cleared first so a new state does not append duplicate rows.
        binding.containerPin.removeAllViews()
        uiState.taskPinList.forEach { taskPin ->
            val pinLayoutBinding = PinLayoutBinding.inflate(layoutInflater)
            val colorPinType = getColorPinType(taskPin)
            val color = ContextCompat.getColor(pinLayoutBinding.root.context, colorPinType.colorRes)
            pinLayoutBinding.categoryColor.setBackgroundColor(color)
            pinLayoutBinding.titleTask.text = taskPin.taskTitle
            pinLayoutBinding.root.setOnClickListener {
                viewModel.onTaskPinClicked(taskPin)
            }
            binding.containerPin.addView(pinLayoutBinding.root)
        }

        // A chosen item exists only after a tap has gone through the view model. The callback
        // always receives 0 as its first argument.
        uiState.planTaskItem?.let {
             // This runs before the callback and dismiss so the pending selection is handled once.
             viewModel.consumeTaskPinClickEvent()
            onTaskPinClick?.invoke(0, it)
            this.dismiss()
        }
    }

    private fun getColorPinType(taskPinUiModel: TaskPinUiModel): ColorPinType {
        // An unknown colour, such as one that matches none of the seven listed, falls back to RED.
        return when (taskPinUiModel.taskPinColor) {
            ColorPinType.RED.color -> ColorPinType.RED
            ColorPinType.ORANGE.color -> ColorPinType.ORANGE
            ColorPinType.YELLOW.color -> ColorPinType.YELLOW
            ColorPinType.GREEN.color -> ColorPinType.GREEN
            ColorPinType.BLUE.color -> ColorPinType.BLUE
            ColorPinType.PINK.color -> ColorPinType.PINK
            ColorPinType.BLACK.color -> ColorPinType.BLACK
            else -> ColorPinType.RED
        }
    }
}
