/*
 * Lists blackboard layouts in a RecyclerView. Each list submitted to the adapter is diffed with
 * ITEM_CALLBACK, and each row is built by BlackboardTypeListViewHolder.create. Rows are bound with
 * the onSelectBlackboard callback that the host assigns to receive taps.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId

/**
 * 黒板選択画面のアダプター
 */
class BlackboardSelectFromTypeAdapter(
    context: Context,
) : ListAdapter<BlackboardTypeListUiModel, BlackboardTypeListViewHolder>(ITEM_CALLBACK) {

    companion object {

        /**
         * Rows count as the same item when their layout ids match. They are redrawn only when the
         * whole data class differs, and that comparison also covers isSelecting, extractor and
         * annotations.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BlackboardTypeListUiModel>() {

            /** アイテムが等しいか */
            override fun areItemsTheSame(
                oldItem: BlackboardTypeListUiModel,
                newItem: BlackboardTypeListUiModel,
            ) = oldItem.layout.id == newItem.layout.id

            /** 内容が等しいか */
            override fun areContentsTheSame(
                oldItem: BlackboardTypeListUiModel,
                newItem: BlackboardTypeListUiModel,
            ) = oldItem == newItem
        }
    }

    /** 黒板選択時のコールバック */
    var onSelectBlackboard: ((
        id: TypeBlackboardId,
        blackboardLayoutModel: BlackboardLayoutModel,
        layoutId: Int?,
        name: String,
        anotations: Map<String, String>,
    ) -> Unit)? = null

    /** インフレーター */
    private val inflater = LayoutInflater.from(context)

    /**
     *  [BlackboardTypeListViewHolder] を作成する
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BlackboardTypeListViewHolder {
        return BlackboardTypeListViewHolder.create(inflater, parent)
    }

    /**
     *  [BlackboardTypeListViewHolder] にデータを紐づける
     */
    override fun onBindViewHolder(
        holder: BlackboardTypeListViewHolder,
        position: Int,
    ) {
        val viewItem = getItem(position)
        // The callback is read at bind time. Assigning onSelectBlackboard after rows are bound
        // reaches those rows only once they are bound again.
        holder.bind(viewItem, onSelectBlackboard)
    }
}
