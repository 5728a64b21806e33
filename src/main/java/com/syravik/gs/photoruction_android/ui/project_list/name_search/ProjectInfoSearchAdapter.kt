/*
 * Shows a mixed list of search history and suggestion items in one RecyclerView. getItemViewType
 * maps each item to a view type constant, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item and hands it the click callbacks. Assigning list makes no notify
 * call, so the view only shows new items after a change notification.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * These view type ids link getItemViewType to the branch chosen in onCreateViewHolder.
 */
private const val VIEW_TYPE_HISTORY = 0
private const val VIEW_TYPE_SUGGEST = 1

internal class ProjectInfoSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<ProjectInfoSearchUiModel> = emptyList()
    /**
     * Holders get the callbacks when they bind, so a callback assigned later reaches only rows
     * bound after that.
     */
    var onClickName: ((ProjectInfoSearchUiModel) -> Unit)? = null
    var onClickDelete: ((ProjectInfoSearchUiModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType に対応するViewHolderを生成
        return when (viewType) {
            VIEW_TYPE_HISTORY -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                ProjectNameSearchHistoryViewHolder.create(layoutInflater, parent)
            }

            else -> {
                // Any viewType other than VIEW_TYPE_HISTORY gets a suggestion holder.
                val layoutInflater = LayoutInflater.from(parent.context)
                ProjectNameSearchSuggestionViewHolder.create(layoutInflater, parent)
            }
        }
    }

    /**
     * Each cast matches the holder type that getItemViewType chose for the same item, so list must
     * not change between the two without a notification.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // リストの要素をViewHolderに適用
        when (holder) {
            is ProjectNameSearchHistoryViewHolder ->
                holder.bind(
                    list[position] as ProjectInfoSearchHistoryProjectInfoSearchUiModel,
                    onClickName, onClickDelete
                )

            is ProjectNameSearchSuggestionViewHolder ->
                holder.bind(
                    list[position] as ProjectInfoSearchSuggestionProjectInfoSearchUiModel,
                    onClickName
                )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 検索履歴から表示させるViewHolderかサジェストから表示させるかを判定する位置関数
     */
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a history model, such as a suggestion, maps to VIEW_TYPE_SUGGEST.
        return when (list[position]) {
            is ProjectInfoSearchHistoryProjectInfoSearchUiModel -> VIEW_TYPE_HISTORY
            else -> VIEW_TYPE_SUGGEST
        }
    }
}
