/*
 * Shows TaskCheckListUiModel rows in a RecyclerView. Each holder is created through
 * ProcessFlowTaskCheckListViewHolder.create and, on every bind, receives the item, the current tap
 * lock and both click callbacks. ITEM_CALLBACK matches rows by id and rebinds a row when equals
 * reports a change.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ProcessFlowTaskCheckListAdapter
    :
    ListAdapter<TaskCheckListUiModel, ProcessFlowTaskCheckListViewHolder>(ITEM_CALLBACK) {
    // Holders capture the callback value at bind time, so a later assignment reaches a row only
    // after that row is bound again.
    var onClickChangeStatus: ((TaskCheckListUiModel) -> Unit)? = null
    var onClickListItem: ((TaskCheckListUiModel) -> Unit)? = null
    private var tapLockFlg = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProcessFlowTaskCheckListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProcessFlowTaskCheckListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: ProcessFlowTaskCheckListViewHolder, position: Int) {
        val taskCheckList = getItem(position)
        holder.bind(taskCheckList, tapLockFlg, onClickChangeStatus, onClickListItem)
    }

    // No notify call follows, so rows already on screen keep the old lock value until they are
    // rebound.
    fun setTapLockFlg(flg: Boolean) {
        tapLockFlg = flg
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<TaskCheckListUiModel>() {
            override fun areItemsTheSame(oldItem: TaskCheckListUiModel, newItem: TaskCheckListUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TaskCheckListUiModel,
                newItem: TaskCheckListUiModel,
            ): Boolean {
                // When this returns false for a row with the same id, ListAdapter rebinds that row
                // through onBindViewHolder.
                return oldItem == newItem
            }
        }
    }
}
