/*
 * Binds a fixed list of task items into RecyclerView rows. Each row is inflated from the task grid
 * item layout and handed to a TaskListViewHolder together with both click callbacks, and items are
 * bound by position. When the archive flag is set, every row's checkbox is tinted gray and its
 * touch area loses its background.
 */
package com.syravik.gs.photoruction_android.ui.main.task

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.GridItemTaskBinding
import com.syravik.gs.photoruction_android.item.TaskItem

class TaskListAdapter(
        private val taskItems: List<TaskItem>,
        private val archiveFlg: Boolean,
        private val onClickTaskItem: (TaskItem) -> Unit,
        private val onClickTaskCheckBox: (Int, TaskItem) -> Unit) : RecyclerView.Adapter<TaskListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GridItemTaskBinding.inflate(inflater, parent, false)
        // The styling is applied when the holder is created rather than when it is bound, because
        // the flag is fixed for the adapter's lifetime, so recycled holders keep it.
        if (archiveFlg) {
            binding.checkbox.setColorFilter(
                    ContextCompat.getColor(parent.context, R.color.old_light_gray), PorterDuff.Mode.SRC_ATOP);
            binding.layoutCheckbox.background = null
        }
        return TaskListViewHolder(binding, onClickTaskItem, onClickTaskCheckBox)
    }

    override fun onBindViewHolder(holder: TaskListViewHolder, position: Int) {
        val taskItem = taskItems[position]
        holder.bind(position, taskItem)
    }

    override fun getItemCount(): Int {
        return taskItems.size
    }

}
