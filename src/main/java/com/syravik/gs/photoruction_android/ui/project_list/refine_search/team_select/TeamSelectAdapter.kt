/*
 * Lists team choices as checkbox rows. ListAdapter diffs each submitted list with ITEM_CALLBACK
 * and creates rows through TeamSelectViewHolder.create. Each bind passes the item, the selectItems
 * list given at construction and the current onSelectTag.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.team_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class TeamSelectAdapter(
    context: Context,
    private val selectItems: List<String>?
) : ListAdapter<SelectItemUiModel, TeamSelectViewHolder>(ITEM_CALLBACK) {

    /**
     * Read on each bind, so rows bound before this is set get a null callback until they are bound
     * again.
     */
    var onSelectTag: ((CheckBox, String) -> Unit)? = null
    /**
     * One inflater is built from the context and shared by all rows.
     */
    private val inflater = LayoutInflater.from(context)

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SelectItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: SelectItemUiModel,
                newItem: SelectItemUiModel
            ) = oldItem.value == newItem.value
            override fun areContentsTheSame(
                oldItem: SelectItemUiModel,
                newItem: SelectItemUiModel
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamSelectViewHolder
            = TeamSelectViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TeamSelectViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectItems, onSelectTag)
    }
}
