/*
 * Shows blackboard entries as StandardBlackboardUiModel rows, each bound by a
 * StandardBlackboardViewHolder built from this adapter's inflater. DiffUtil treats two rows as the
 * same entry when their item ids match, and redraws a row only when the whole model differs. At
 * bind time each holder receives the context, its model and the current selection callback.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class StaticBlackboardAdapter(private val context: Context) :
    ListAdapter<StandardBlackboardUiModel, StandardBlackboardViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)

    /**
     * This is read at each bind, so a callback assigned after rows are bound reaches them only
     * when they rebind.
     */
    var onSelectBlackboard: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandardBlackboardViewHolder {
        return StandardBlackboardViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: StandardBlackboardViewHolder, position: Int) {
        holder.bind(context, getItem(position), onSelectBlackboard)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<StandardBlackboardUiModel>() {
            override fun areItemsTheSame(oldItem: StandardBlackboardUiModel, newItem: StandardBlackboardUiModel): Boolean {
                // Matching by id lets a changed row, such as one whose selected flag flipped,
                // update in place rather than be removed and reinserted.
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(oldItem: StandardBlackboardUiModel, newItem: StandardBlackboardUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
