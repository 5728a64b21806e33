/*
 * Binds one row of the type blackboard list. It parses the row's stored layout string, converts
 * the result into a layout model for the blackboard view, shows the check mark from the selection
 * flag and forwards clicks to an optional callback. The companion factory inflates the row binding
 * without attaching it to the parent.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectTypeItemBinding
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId

class BlackboardSelectFromTypeViewHolder(
    private val binding : ViewBlackboardSelectTypeItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: BlackboardSelectFromTypeUiModel,
        onSelectBlackboard: ((
            id: TypeBlackboardId,
            blackBoardLayoutModel: BlackboardLayoutModel,
            templateId: Int?,
            type: String
        ) -> Unit)?) {
        binding.blackboardView.setExtractor(uiModel.extractor)
        // If the parser returns null, bind returns here, after setting the extractor but before
        // updating the check mark and click listener on this holder.
        binding.blackboardView.setBlackboardLayout(
            BlackBoardLayoutConverter.convert(
                BlackboardModelParser().parser(uiModel.layout.layout) ?: return
            )
        )
        binding.selectedCheck.visibility = if (uiModel.isSelecting) View.VISIBLE else View.GONE
        binding.blackboardView.setOnClickListener {
            // The template id is the id's value when it parses as an Int, otherwise null, and the
            // raw layout string is passed as the type.
            onSelectBlackboard?.invoke(uiModel.id, binding.blackboardView.blackboardLayout, uiModel.id.value.toIntOrNull(), uiModel.layout.layout)
        }
    }

    companion object {
        fun create(inflater : LayoutInflater, parent : ViewGroup) = BlackboardSelectFromTypeViewHolder(
            ViewBlackboardSelectTypeItemBinding.inflate(inflater ,parent ,false)
        )
    }
}
