/*
 * RecyclerView adapter for sub-inspection rows. Lists passed to submitList are diffed with
 * ITEM_CALLBACK, and each row is bound with the current onClickItem handler.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SubInspectionListAdapter(context: Context) :
  ListAdapter<SubInspectionUiModel, SubInspectionListViewHolder>(ITEM_CALLBACK) {

  private val inflater = LayoutInflater.from(context)

  /**
   * This is read at bind time, so assign it before submitting a list. Rows that are already bound
   * keep the old handler until they are bound again.
   */
  var onClickItem: ((SubInspectionUiModel) -> Unit)? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SubInspectionListViewHolder {
    return SubInspectionListViewHolder.create(inflater, parent)
  }

  override fun onBindViewHolder(holder: SubInspectionListViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item, onClickItem)
  }

  companion object {
    private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SubInspectionUiModel>() {
      override fun areItemsTheSame(oldItem: SubInspectionUiModel, newItem: SubInspectionUiModel): Boolean {
        // Rows are matched by id, so an item whose title changes keeps its row and is only
        // rebound.
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(
        oldItem: SubInspectionUiModel,
        newItem: SubInspectionUiModel
      ): Boolean {
        // This relies on the equals of SubInspectionUiModel; a false result makes DiffUtil rebind
        // the row.
        return oldItem == newItem
      }
    }
  }
}
