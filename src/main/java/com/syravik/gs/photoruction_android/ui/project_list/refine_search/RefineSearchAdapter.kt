/*
 * Feeds a list of refine-search models to a RecyclerView and picks one of four holder kinds from
 * each item's fieldType. Callers assign the callback properties, and holders receive them only at
 * bind time, so a callback set after binding reaches only rows bound later. updateList replaces
 * the whole list and redraws every row.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem
import java.util.Date

class RefineSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateList and never changed in place.
     */
    private var list: List<RefineSearchUiModel> = listOf()

    var onSelectItem: ((Int?, TextView) -> Unit)? = null

    var onChangeInput: ((Int, String) -> Unit)? = null

    var onChangeText: ((String, String, RefineSearchUiModel) -> Unit)? = null

    var onClickSelectType: ((RefineSearchItem) -> Unit)? = null

    var onClickDateType: ((Date?, DatePickerDialog.OnDateSetListener) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> RefineTextSearchViewHolder.create(LayoutInflater.from(parent.context), parent)
            1 -> RefineSelectSearchViewHolder.create(LayoutInflater.from(parent.context), parent)
            2 -> RefineDateSearchViewHolder.create(LayoutInflater.from(parent.context), parent)
            else -> RefineCustomSearchViewHolder.create(LayoutInflater.from(parent.context), parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder kind takes its own subset of callbacks. Text and date rows also get the
        // position, so onChangeInput can tell which row changed.
        if (holder is RefineTextSearchViewHolder) {
            holder.bind(list[position], onChangeInput, position)
        } else if (holder is RefineSelectSearchViewHolder) {
            holder.bind(list[position], onClickSelectType, onSelectItem)
        } else if (holder is RefineDateSearchViewHolder) {
            holder.bind(list[position], onClickDateType, onChangeInput, position)
        } else if (holder is RefineCustomSearchViewHolder) {
            holder.bind(list[position], onChangeText)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only the custom holder keeps a listener that is removed here. Other kinds get no
        // cleanup.
        when (holder) {
            is RefineCustomSearchViewHolder -> {
                holder.detach()
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * These values must match the numbers handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = list[position].refineSearchItem.fieldType

    fun updateList(newList: List<RefineSearchUiModel>) {
        list = newList
        // No per-item diff is made, so every visible row is bound again.
        notifyDataSetChanged()
    }
}
