/*
 * RecyclerView view holder that draws one sub-task row from a SubTaskItemModel: its title, checked
 * state, plan or process link icon, and category colour and name. Holders are built only through
 * create, and binding is called for each position to fill the row and attach the caller's
 * callbacks. The checkbox callback also receives the row binding, so the caller can change this
 * row's views directly.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.GridItemTaskBinding

class SubTaskListViewHolder private constructor(
    private val binding: GridItemTaskBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SubTaskListViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding: GridItemTaskBinding = GridItemTaskBinding.inflate(inflater, parent, false)
            return SubTaskListViewHolder(binding)
        }
    }

    fun binding(
        item: SubTaskItemModel,
        onTouchCheckBox: ((SubTaskItemModel, GridItemTaskBinding) -> Unit)?,
        onSelectItem: ((SubTaskItemModel) -> Unit)?,
        isArchive: Boolean,
    ) {
        binding.taskTitle.text = item.title
        when {
            item.isComplete -> { binding.checkbox.setImageResource(R.drawable.checked) }
            else -> { binding.checkbox.setImageResource(R.drawable.unchecked) }
        }
        when {
            // The plan link is checked first, so an item linked to both a plan and a process shows
            // the plan icon.
            item.isLinkedPlan -> {
                binding.planRelated.visibility = View.VISIBLE
                binding.planRelated.setImageResource(R.drawable.plan_icon)
            }
            item.isLinkedProcess -> {
                binding.planRelated.visibility = View.VISIBLE
                binding.planRelated.setImageResource(R.drawable.chart)
            }
            else -> {
                // INVISIBLE rather than GONE keeps the icon's space, so rows without a link keep
                // the same layout.
                binding.planRelated.visibility = View.INVISIBLE
            }
        }
        (binding.categoryColor.background.mutate() as GradientDrawable)
            .setColor(if (item.categoryColor.isEmpty()) Color.TRANSPARENT else Color.parseColor(item.categoryColor))
        binding.categoryName.text = item.categoryName
        // In archive mode the checkbox area is disabled, so touches on it don't reach the click
        // listener set below.
        binding.layoutCheckbox.isEnabled = !isArchive
        // Listeners are reassigned on every bind, so a recycled holder reports its current item
        // and not the one it showed before.
        binding.layoutCheckbox.setOnClickListener { onTouchCheckBox?.invoke(item, binding) }
        binding.itemLayout.setOnClickListener { onSelectItem?.invoke(item) }
    }
}
