/*
 * Shows SubTaskItemModel entries in a RecyclerView, inflating each row through
 * SubTaskListViewHolder and handing it the item, both callbacks and the archive flag on every
 * bind. Submitted lists are diffed with ITEM_CALLBACK, so rows are rebound only when an item
 * changed.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.databinding.GridItemTaskBinding

class SubTaskListAdapter(
    context: Context,
    private val isArchive: Boolean
) : ListAdapter<SubTaskItemModel, SubTaskListViewHolder>(ITEM_CALLBACK) {
    /**
     * Created once from the constructor context and reused for every new view holder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Read at bind time, so rows bound before this is set keep the earlier value.
     */
    var onTouchCheckBox: ((SubTaskItemModel, GridItemTaskBinding) -> Unit)? = null

    var onSelectItem: ((SubTaskItemModel) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SubTaskListViewHolder.create(
        inflater,
        parent
    )

    override fun onBindViewHolder(
        holder: SubTaskListViewHolder,
        position: Int
    ) = holder.binding(
        getItem(position),
        onTouchCheckBox,
        onSelectItem,
        isArchive
    )

    companion object {
        private val ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<SubTaskItemModel>() {
                // A matching id marks the same row, so DiffUtil can move or update it instead of
                // removing and inserting it.
                override fun areItemsTheSame(
                    oldItem: SubTaskItemModel,
                    newItem: SubTaskItemModel
                ) = oldItem.id == newItem.id

                // Uses the model's equals; when it is false for the same id, that row is rebound.
                override fun areContentsTheSame(
                    oldItem: SubTaskItemModel,
                    newItem: SubTaskItemModel
                ) = oldItem == newItem
            }
    }
}
