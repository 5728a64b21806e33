/*
 * Displays history blackboards for the selection screen via ListAdapter, comparing rows by id and
 * then by equality. The selection callback is stored privately through setOnSelectBlackboard and
 * handed to every ViewHolder at bind time, together with that position's item.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId

/**
 * 黒板選択画面（履歴タブ）のアダプター
 */
class BlackboardSelectFromHistoryAdapter(
    context: Context,
) : ListAdapter<BlackboardSelectFromHistoryUiModel, BlackboardSelectFromHistoryViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Equality covers isSelected too. However, when the same instance is mutated in place, the
         * old and new entries compare equal, so a selection change alone does not trigger a
         * rebind.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BlackboardSelectFromHistoryUiModel>() {
            override fun areItemsTheSame(
                oldItem: BlackboardSelectFromHistoryUiModel,
                newItem: BlackboardSelectFromHistoryUiModel,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BlackboardSelectFromHistoryUiModel,
                newItem: BlackboardSelectFromHistoryUiModel,
            ) = oldItem == newItem
        }
    }

    /**
     * Null until setOnSelectBlackboard is called; rows bound earlier keep receiving null until
     * they are rebound.
     */
    private var onSelectBlackboard: ((HistoryBlackboardId, BlackboardLayoutModel?, Int?, String?, BlackboardInfo?) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    fun setOnSelectBlackboard(listener: (HistoryBlackboardId, BlackboardLayoutModel?, Int?, String?, BlackboardInfo?) -> Unit) {
        onSelectBlackboard = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackboardSelectFromHistoryViewHolder =
        BlackboardSelectFromHistoryViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: BlackboardSelectFromHistoryViewHolder, position: Int) {
        holder.bind(getItem(position), onSelectBlackboard)
    }
}
