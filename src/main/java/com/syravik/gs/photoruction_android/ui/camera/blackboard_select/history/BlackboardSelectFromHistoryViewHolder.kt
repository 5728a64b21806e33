/*
 * Binds one blackboard history entry to a RecyclerView row. The stored layout string is parsed and
 * converted into a BlackboardLayoutModel, which is drawn with the entry's history info, and a
 * check mark shows when the entry is selected. The converted model is kept in a local that the
 * click listener captures, so a tap passes the caller both the model and the raw fields without
 * parsing again.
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

class BlackboardSelectFromHistoryViewHolder(
    private val binding: ViewBlackboardSelectHistoryItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: BlackboardSelectFromHistoryUiModel,
        selectBlackboard: ((HistoryBlackboardId, BlackboardLayoutModel?, Int?, String?, BlackboardInfo?) -> Unit)?,
    ) {
        binding.blackboardView.extractor = uiModel.extractor

        // Converted once here and reused by the click listener
        var blackboardLayout: BlackboardLayoutModel? = null
        uiModel.item.layout?.let {
            blackboardLayout =
                BlackBoardLayoutConverter
                    .convert(
                        BlackboardModelParser().parser(it) ?: return@let,
                    )
            // The cast is needed because a local var captured by the click lambda cannot be
            // smart-cast to non-null.
            binding.blackboardView.setBlackboardLayout(blackboardLayout = blackboardLayout as BlackboardLayoutModel)
        }

        binding.blackboardView.setBlackboardInfo(uiModel.item.history)
        binding.selectedCheck.visibility = if (uiModel.isSelected) View.VISIBLE else View.GONE

        binding.blackboardView.setOnClickListener {
            selectBlackboard?.invoke(
                uiModel.id,
                blackboardLayout,
                uiModel.item.type,
                uiModel.item.layout,
                uiModel.item.history,
            )
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): BlackboardSelectFromHistoryViewHolder =
            BlackboardSelectFromHistoryViewHolder(
                ViewBlackboardSelectHistoryItemBinding.inflate(inflater, parent, false),
            )
    }
}
