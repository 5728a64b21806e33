/*
 * Draws one blackboard history row and reports taps on it. create inflates the item binding, and
 * bind loads the row's extractor, parsed layout, history info and annotations into the blackboard
 * view. bind then shows or hides the check mark and sets a click listener that passes the row's
 * data to the caller.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectHistoryItemBinding
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId

class BlackboardHistoryListViewHolder(private val binding: ViewBlackboardSelectHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the holder's root view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): BlackboardHistoryListViewHolder {
            val binding =
                ViewBlackboardSelectHistoryItemBinding.inflate(inflater, parent, false)
            return BlackboardHistoryListViewHolder(binding)
        }
    }

    fun bind(
        uiModel: BlackboardHistoryListUiModel,
        onSelectBlackboard: ((
            id: HistoryBlackboardId,
            blackboardLayoutModel: BlackboardLayoutModel?,
            type: Int?,
            layout: String?,
            history: BlackboardInfo,
            annotations: Map<String, String>
        ) -> Unit)?
    ) {
        binding.blackboardView.setExtractor(uiModel.extractor)

        // This is null when the item has no layout string or the parser returns null;
        // setBlackboardLayout is then not called and the click callback receives null for the
        // model.
        val blackboardLayoutModel = uiModel.item.layout?.let {
            BlackBoardLayoutConverter.convert(
                BlackboardModelParser().parser(it) ?: return@let null,
            ).also { model ->
                binding.blackboardView.setBlackboardLayout(model as BlackboardLayoutModel)
            }
        }

        binding.blackboardView.setBlackboardInfo(uiModel.item.history)
        binding.blackboardView.setAnnotations(uiModel.item.annotations)

        // GONE rather than INVISIBLE, so an unselected row reserves no space for the check mark.
        binding.selectedCheck.visibility = if (uiModel.isSelected) View.VISIBLE else View.GONE

        // Each bind replaces the listener, so a recycled holder reports only its current row;
        // nothing happens when the callback is null.
        binding.blackboardView.setOnClickListener {
            onSelectBlackboard?.invoke(
                uiModel.id,
                blackboardLayoutModel,
                uiModel.item.type,
                uiModel.item.layout,
                uiModel.item.history,
                uiModel.item.annotations
            )
        }
    }
}
