/*
 * Shows a breadcrumb path in a RecyclerView in which each crumb takes about a third of the parent
 * width. Items are diffed by name. Every crumb reports its bound position to the listener on
 * click, though the last crumb is disabled. A long press only plays haptic feedback.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R

class BreadCrumbAdapter(private val context: Context, private val itemClickListener: OnItemClickListener) :
    ListAdapter<BreadCrumbUiModel, BreadCrumbItemViewHolder>(ITEM_CALLBACK) {
    private val column = 3
    private val inflater = LayoutInflater.from(context)
    /**
     * Set in onCreateViewHolder. getItemViewWidth reads it during binding, which always comes
     * after at least one holder has been created.
     */
    private lateinit var parent: ViewGroup

    interface OnItemClickListener {
        fun onBreadCrumbClick(position: Int)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BreadCrumbUiModel>() {
            override fun areContentsTheSame(oldItem: BreadCrumbUiModel, newItem: BreadCrumbUiModel) =
                oldItem == newItem

            // Crumbs with equal names count as the same item to the diff.
            override fun areItemsTheSame(oldItem: BreadCrumbUiModel, newItem: BreadCrumbUiModel) =
                oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadCrumbItemViewHolder {
        this.parent = parent
        return BreadCrumbItemViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: BreadCrumbItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isNotLast(position), context)

        holder.itemView.setOnClickListener {
            itemClickListener.onBreadCrumbClick(position)
        }
        holder.itemView.setOnLongClickListener {
            holder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            true
        }
        // The width is recomputed on every bind from the parent's current width.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(getItemViewWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Splits the parent width into three items, leaving room for the chevron dividers between them
    private fun getItemViewWidth(): Int {
        val divider = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)
        val dividerWidth = divider?.intrinsicWidth ?: 0
        // For example, with a 900 px parent and a 24 px chevron: (900 - 48) / 3 = 284 px per
        // crumb. Integer division drops any remainder.
        return (parent.width - dividerWidth * (column - 1)) / 3
    }

    /**
     * Only the final crumb returns false, and that crumb is drawn bold and disabled.
     */
    private fun isNotLast(position: Int): Boolean {
        return (position != currentList.size - 1)
    }
}
