/*
 * Displays history blackboard entries through ListAdapter. submitList supplies the items, DiffUtil
 * compares them by id and then by equality, and each bind passes the current onSelectBlackboard
 * callback into the ViewHolder along with its item.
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
 * 黒板履歴の一覧
 */
class BlackboardHistoryListAdapter(
    context: Context,
) : ListAdapter<BlackboardHistoryListUiModel, BlackboardHistoryListViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Rows with the same id are treated as the same entry, and equal contents skip a rebind,
         * so a change that leaves equals true is not redrawn.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BlackboardHistoryListUiModel>() {
            override fun areItemsTheSame(
                oldItem: BlackboardHistoryListUiModel,
                newItem: BlackboardHistoryListUiModel,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BlackboardHistoryListUiModel,
                newItem: BlackboardHistoryListUiModel,
            ) = oldItem == newItem
        }
    }

    /** 黒板選択時のコールバック */
    var onSelectBlackboard: ((
        id: HistoryBlackboardId,
        blackboardLayoutModel: BlackboardLayoutModel?,
        type: Int?,
        layout: String?,
        history: BlackboardInfo,
        annotations: Map<String, String>,
    ) -> Unit)? = null

    /**
     * Created once from the constructor context and reused for every new ViewHolder.
     */
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackboardHistoryListViewHolder =
        BlackboardHistoryListViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: BlackboardHistoryListViewHolder, position: Int) {
        // The callback may still be null here; holders bound before it is set receive null until
        // they are bound again.
        holder.bind(getItem(position), onSelectBlackboard)
    }
}
