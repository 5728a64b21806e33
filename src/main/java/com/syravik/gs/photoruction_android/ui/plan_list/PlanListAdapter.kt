/*
 * Shows PlanItem values in a RecyclerView, picking a folder or plan row layout for each item and
 * converting the item to a PlanItemUiModel before binding. When a new list is submitted,
 * ListAdapter diffs it with ITEM_CALLBACK: rows are matched by id and redrawn only when old and
 * new items are unequal. Row clicks are passed, with the bound item, to the OnItemClickListener
 * given at construction.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syravik.gs.photoruction_android.item.PlanItem

class PlanListAdapter(
    context: Context,
    private val itemClickListener: OnItemClickListener
) : ListAdapter<PlanItem, PlanListViewHolder>(ITEM_CALLBACK)
{
    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        // Items with isFolder set get VIEW_TYPE_FOLDER, and all others get VIEW_TYPE_PLAN.
        return if (getItem(position).isFolder) VIEW_TYPE_FOLDER else VIEW_TYPE_PLAN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : PlanListViewHolder
    {
        return when(viewType) {
            // Any view type other than VIEW_TYPE_FOLDER falls through to a plan row holder.
            VIEW_TYPE_FOLDER -> FolderItemViewHolder.create(inflater, parent)
            else -> PlanItemViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: PlanListViewHolder, position: Int) {
        val planItem = getItem(position)
        val uiModel: PlanItemUiModel = PlanItemConverter.convert(planItem)
        // The click listener is replaced on every bind, so a recycled row reports the item it now
        // shows and not its earlier one.
        with(holder.itemView) { setOnClickListener { itemClickListener.onItemClick(planItem)} }
        holder.bind(uiModel)
    }

    interface OnItemClickListener{
        fun onItemClick(planItem: PlanItem)
    }

    companion object {
        private const val VIEW_TYPE_FOLDER = 1
        private const val VIEW_TYPE_PLAN = 2

        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PlanItem>() {
            override fun areItemsTheSame(oldItem: PlanItem, newItem: PlanItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PlanItem, newItem: PlanItem): Boolean {
                // Equality here decides whether a row with the same id is rebound with the new
                // item's data.
                return oldItem == newItem
            }
        }
    }
}
