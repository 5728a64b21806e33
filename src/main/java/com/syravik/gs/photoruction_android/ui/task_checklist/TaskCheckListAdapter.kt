/*
 * Shows TaskCheckListUiModel rows in a RecyclerView through TaskCheckListViewHolder. Every bind
 * passes the item, the current tap lock and both click callbacks to the holder. ITEM_CALLBACK
 * matches rows by id and rebinds a row when equals reports a change.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TaskCheckListAdapter
    :
    ListAdapter<TaskCheckListUiModel, TaskCheckListViewHolder>(ITEM_CALLBACK) {
    // The holder captures this at bind time, so a new assignment takes effect for a row only on
    // its next bind.
    var onClickChangeStatus: ((TaskCheckListUiModel) -> Unit)? = null
    var onClickListItem: ((TaskCheckListUiModel) -> Unit)? = null
    private var tapLockFlg = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCheckListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TaskCheckListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: TaskCheckListViewHolder, position: Int) {
        val taskCheckList = getItem(position)
        holder.bind(taskCheckList, tapLockFlg, onClickChangeStatus, onClickListItem)
    }

    // Rows already on screen keep the lock value from their last bind until they are rebound.
    fun setTapLockFlg(flg: Boolean) {
        tapLockFlg = flg
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<TaskCheckListUiModel>() {
            override fun areItemsTheSame(oldItem: TaskCheckListUiModel, newItem: TaskCheckListUiModel): Boolean {
                // Rows with the same id count as one item, so a change in content shows as an
                // update and not as a remove followed by an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TaskCheckListUiModel,
                newItem: TaskCheckListUiModel,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
