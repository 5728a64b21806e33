/*
 * Shows FilterItem names in a grid with single selection: an item whose name equals selectedId is
 * checked on its first bind, and a tap moves the check mark or toggles it off. Checked state lives
 * in each FilterItem's isChecked, oldSelected keeps the checked position, and every tap is
 * reported through onClickItem.
 */
package com.syravik.gs.photoruction_android.water.filter_water

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.GridItemFilterBinding
import com.syravik.gs.photoruction_android.water.model.FilterItem

class FilterListAdapter(
    val list: List<FilterItem>,
    private var selectedId: String,
    val onClickItem: (FilterItem) -> Unit
) :
    RecyclerView.Adapter<FilterListAdapter.FilterViewHolder>() {

    private lateinit var binding: GridItemFilterBinding

    /**
     * Position of the last checked item, -1 until one is checked by preselection or by a tap.
     */
    private var oldSelected: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // binding only keeps the most recently inflated layout; each holder works through its own
        // binding.
        binding =
            GridItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = list[position]
        if (item.name == selectedId) {
            item.isChecked = true
            oldSelected = position
            // Cleared so the preselection applies only once and not again each time a row is
            // rebound.
            selectedId = ""
        }

        if (item.isChecked) {
            holder.binding.itemCheck.visibility = View.VISIBLE
        } else {
            holder.binding.itemCheck.visibility = View.INVISIBLE
        }

        holder.onBind(list[position])
        holder.binding.root.setOnClickListener {
            // Tapping another item unchecks the previous one and rebinds both rows; tapping the
            // same row again toggles its mark in place without a rebind, so it can also be
            // deselected.
            if (position != oldSelected) {
                if (oldSelected != -1) {
                    list[oldSelected].isChecked = false
                    notifyItemChanged(oldSelected)
                }
                item.isChecked = true
                notifyItemChanged(position)
                oldSelected = position
            } else {
                if (item.isChecked) {
                    holder.binding.itemCheck.visibility = View.INVISIBLE
                } else {
                    holder.binding.itemCheck.visibility = View.VISIBLE
                }
                item.isChecked = !item.isChecked
            }

            onClickItem(item)
        }
    }

    inner class FilterViewHolder(val binding: GridItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(dataFilter: FilterItem) {
            binding.filterName.text = dataFilter.name
        }
    }
}
