/*
 * Shows StandardBlackboardUiModel lists in rows built by StandardBlackboardViewHolder and passes
 * both settable callbacks on every bind. Rows are matched by item.id and rebound when any
 * data-class field differs, isSelected included.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository

class StaticBlackboardAdapter(context: Context) :
    ListAdapter<StandardBlackboardUiModel, StandardBlackboardViewHolder>(ITEM_CALLBACK) {
    private val inflater = LayoutInflater.from(context)


    /**
     * Read at each bind, so rows bound while it is null request no reference diagram.
     */
    var onBindReferenceDiagram: ((String, String, ReferenceDiagramRepository.Callback) -> Unit)? =
        null
    /**
     * Receives a tapped row's uiModel.id, and the click listener keeps the value present when the
     * row was bound.
     */
    var onSelectBlackboard: ((String) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StandardBlackboardViewHolder {
        return StandardBlackboardViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(
        holder: StandardBlackboardViewHolder,
        position: Int
    ) {
        val uiModel = getItem(position)
        holder.bind(uiModel, onSelectBlackboard, onBindReferenceDiagram)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<StandardBlackboardUiModel>() {
            override fun areItemsTheSame(
                oldItem: StandardBlackboardUiModel,
                newItem: StandardBlackboardUiModel
            ): Boolean {
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(
                oldItem: StandardBlackboardUiModel,
                newItem: StandardBlackboardUiModel
            ): Boolean {
                // A copy with toggled isSelected triggers a rebind, but mutating the same instance
                // in place compares equal and does not.
                return oldItem == newItem
            }
        }
    }
}
