/*
 * Displays standard blackboards for the selection screen via ListAdapter. Unlike the history
 * adapters, it identifies rows by the wrapped item's id and keeps the constructor context to pass
 * into every bind. The callback set by setOnSelectBlackboard is handed to each ViewHolder with
 * that position's item.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId

/**
 * 黒板選択画面（定型タブ）のアダプター
 */
class BlackboardSelectFromStandardAdapter(
    private val context: Context,
) : ListAdapter<BlackboardSelectFromStandardUiModel, BlackboardSelectFromStandardViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Two UI models count as the same row when their wrapped items share an id, even if the
         * wrapper fields differ; changed contents then trigger a rebind.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BlackboardSelectFromStandardUiModel>() {
            override fun areItemsTheSame(
                oldItem: BlackboardSelectFromStandardUiModel,
                newItem: BlackboardSelectFromStandardUiModel,
            ) = oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(
                oldItem: BlackboardSelectFromStandardUiModel,
                newItem: BlackboardSelectFromStandardUiModel,
            ) = oldItem == newItem
        }
    }

    /**
     * Null until setOnSelectBlackboard is called; rows bound earlier get null.
     */
    private var onSelectBlackboard: ((StandardBlackboardId, BlackboardLayoutModel?, Int?, String?, BlackboardInfo?) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    fun setOnSelectBlackboard(listener: (StandardBlackboardId, BlackboardLayoutModel?, Int?, String?, BlackboardInfo?) -> Unit) {
        onSelectBlackboard = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackboardSelectFromStandardViewHolder =
        BlackboardSelectFromStandardViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: BlackboardSelectFromStandardViewHolder, position: Int) {
        // The stored context is passed on every bind.
        holder.bind(context, getItem(position), onSelectBlackboard)
    }
}
