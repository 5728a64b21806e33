/*
 * Shows one task row with its numeric label, title, comment and photo counts, checklist rate and
 * pin icon, plus a checkbox and a chevron that trade places with select mode. Instances come only
 * from create, which inflates the row layout without attaching it. The adapter calls bind on each
 * reuse with the model, callbacks, mode and checked state. The numeric label color comes from a
 * separate pin type lookup by task id.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.AdapterPlanTaskItemBinding
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching

/**
 * ViewHolder classes
 * @param binding Binding class for ViewHolder
 */
class PlanTaskListViewHolder private constructor(
    private val binding: AdapterPlanTaskItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PlanTaskListViewHolder {
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            val binding = AdapterPlanTaskItemBinding.inflate(inflater, parent, false)
            return PlanTaskListViewHolder(binding)
        }
    }

    fun bind(
        uiModel: PlanTaskListUiModel,
        onClickItem: ((PlanTaskListUiModel) -> Unit)?,
        onCheckItem: ((String, Boolean) -> Unit)?,
        isSelectMode: Boolean,
        checked: Boolean
    ) {
        binding.root.setOnClickListener {
            // In select mode a tap toggles the checkbox, which fires the checked-change listener
            // below, so the tap reports to onCheckItem instead of opening the task.
            if (isSelectMode) {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            } else {
                onClickItem?.invoke(uiModel)
            }
        }

        binding.checkbox.apply {
            // The listener is cleared first so that setting isChecked on a recycled view does not
            // report the new row's id with a state the user never chose.
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked ->
                onCheckItem?.invoke(uiModel.id, isChecked)
            }
            visibility = if (isSelectMode) View.VISIBLE else View.GONE
        }
        binding.chevronRight.visibility =(if (isSelectMode) View.GONE else View.VISIBLE)

        binding.apply {

            numericLabel.text = uiModel.numericLabel
            numericLabel.setTextColor(ContextCompat.getColor(root.context, getNumericLabelColor(uiModel)))
            title.text = uiModel.title
            commentCount.text = uiModel.commentCount.toString()
            photoCount.text = uiModel.photoCount.toString()
            checklistRate.text = uiModel.checkListRate
            pin.setImageResource(uiModel.pinResource)
        }
    }

    private fun getNumericLabelColor(uiModel: PlanTaskListUiModel): Int {
        // The pin type is looked up again by context and task id rather than taken from
        // pinResource. The two no-children types give white, the two has-children types give
        // gray_7, and any other value gives white.
        val pinType = PinTypeDispatching().getPinType(binding.root.context, uiModel.id)
        return when (pinType) {
            // No children: white
            PinTypeDispatching.PinTypeArray.NoChildrenInCompleted.pinType,
            PinTypeDispatching.PinTypeArray.NoChildrenCompleted.pinType -> R.color.white
            // Has children: gray
            PinTypeDispatching.PinTypeArray.ChildrenInCompleted.pinType,
            PinTypeDispatching.PinTypeArray.HasChildrenCompleted.pinType -> R.color.gray_7
            else -> R.color.white
        }
    }
}
