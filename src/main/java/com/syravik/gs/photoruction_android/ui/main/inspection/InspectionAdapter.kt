/*
 * Shows a mixed grid of folder rows and sheet tiles from one list of InspectionUiModel.
 * getItemViewType maps each item's subtype to one of two view-type constants, onCreateViewHolder
 * builds the matching holder for that constant, and onBindViewHolder hands the item and the
 * owner's callback properties to that holder. The callbacks are nullable vars that are read only
 * at bind time, so changing one later reaches only views bound afterwards. getSpanSize exposes
 * per-item widths for a grid layout, and the DiffUtil callback decides which list updates rebind
 * which rows.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class InspectionAdapter(
    context: Context
) : ListAdapter<InspectionUiModel, RecyclerView.ViewHolder>(
    ITEM_CALLBACK
) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The when has no else branch, so FolderUiModel and SheetUiModel must be the only kinds of
     * InspectionUiModel.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FolderUiModel -> InspectionAdapter.FOLDER_VIEW_TYPE
        is SheetUiModel -> InspectionAdapter.SHEET_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            InspectionAdapter.FOLDER_VIEW_TYPE -> InspectionFolderViewHolder.create(
                inflater = inflater,
                parent = parent
            )
            InspectionAdapter.SHEET_VIEW_TYPE -> InspectionSheetViewHolder.create(
                inflater = inflater,
                parent = parent
            )
            else -> throw IllegalArgumentException("Unknown ViewType: $viewType")
        }

    /**
     * The casts below hold only because the holder was created for the view type of this same
     * position; a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InspectionFolderViewHolder) {
            val item: FolderUiModel = getItem(position) as FolderUiModel
            // The callback's current value is passed in, so the click listener keeps that value
            // until this row is bound again.
            holder.bind(item, onClickFolderItem)
        } else if (holder is InspectionSheetViewHolder) {
            val item: SheetUiModel = getItem(position) as SheetUiModel
            holder.bind(item, onLoadSmallThumbnailImage, onLoadFullThumbnailImage, onLoadDetailImage, onSelectSheetItem)
        }
    }

    // フォルダは2スパン、シートは1スパン
    fun getSpanSize(position: Int): Int {
        // getItem requires a position inside the current list. The else branch cannot be reached
        // through getItemViewType, which returns only the two constants.
        return when (val viewType: Int = getItemViewType(position)) {
            InspectionAdapter.FOLDER_VIEW_TYPE -> 2
            InspectionAdapter.SHEET_VIEW_TYPE -> 1
            else -> throw IllegalArgumentException("Unknown ViewType: $viewType Position:$position")
        }
    }

    /**
     * Receives the folder's id, not the whole model.
     */
    var onClickFolderItem: ((String) -> Unit)? = null
    var onLoadSmallThumbnailImage: ((SheetUiModel) -> Unit)? = null
    var onLoadFullThumbnailImage: ((SheetUiModel) -> Unit)? = null
    var onLoadDetailImage: ((SheetUiModel) -> Unit)? = null
    var onSelectSheetItem: ((SheetUiModel) -> Unit)? = null


    companion object {
        const val FOLDER_VIEW_TYPE = 0
        const val SHEET_VIEW_TYPE = 1
        /**
         * Folders are matched by id and sheets by layerId, so a folder and a sheet never count as
         * the same item, even when their keys are equal.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<InspectionUiModel>() {
            override fun areItemsTheSame(
                oldItem: InspectionUiModel,
                newItem: InspectionUiModel
            ): Boolean {
                return (oldItem is FolderUiModel && newItem is FolderUiModel && oldItem.id == newItem.id)
                        || (oldItem is SheetUiModel && newItem is SheetUiModel && oldItem.layerId == newItem.layerId)
            }

            // Relies on the models' equals, so any change that equals sees makes DiffUtil rebind
            // the row.
            override fun areContentsTheSame(
                oldItem: InspectionUiModel,
                newItem: InspectionUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
