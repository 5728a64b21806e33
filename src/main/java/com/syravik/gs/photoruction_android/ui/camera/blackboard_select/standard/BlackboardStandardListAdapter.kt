/*
 * Feeds standard-blackboard UI models into a RecyclerView, inflating one holder per row and
 * binding each row through the holder's bind method. Both callback properties are read at bind
 * time, so they must be set before rows bind; a row bound earlier keeps whatever callbacks,
 * possibly null, it was given then. DiffUtil matches rows by the item's string id, then compares
 * them by full data-class equality.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId

class BlackboardStandardListAdapter(
    context: Context
) : ListAdapter<BlackboardStandardListUiModel, BlackboardStandardListViewHolder>(ITEM_CALLBACK) {
    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BlackboardStandardListUiModel>() {
            override fun areItemsTheSame(oldItem: BlackboardStandardListUiModel, newItem: BlackboardStandardListUiModel): Boolean {
                // Identity is the item's string id, not the StandardBlackboardId wrapper.
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(oldItem: BlackboardStandardListUiModel, newItem: BlackboardStandardListUiModel): Boolean {
                // Data-class equality includes isSelected, so a new model instance with a changed
                // selection flag makes the row rebind.
                return oldItem == newItem
            }
        }
    }

    var onSelectBlackboard: ((
        StandardBlackboardId,
        BlackboardLayoutModel?,
        Int,
        String?,
        BlackboardInfo,
        Map<String, String>
    ) -> Unit)? = null

    var onBindReferenceDiagram: ((
        name : String,
        id: String,
        callback: ReferenceDiagramRepository.Callback
    ) -> Unit)? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackboardStandardListViewHolder {
        return BlackboardStandardListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: BlackboardStandardListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onSelectBlackboard, onBindReferenceDiagram)
    }
}
