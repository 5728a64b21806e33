/*
 * Binds one blackboard row by setting up the blackboard view from the item's extractor, layout,
 * info and annotations. It shows a check mark when the row is selected and reports taps with the
 * row id. The reference diagram comes from a caller-supplied function, and its result is stored in
 * the item's standard before the view redraws. create inflates the row binding without attaching
 * it to the parent.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectStandardItemBinding
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser

class StandardBlackboardViewHolder(private val binding: ViewBlackboardSelectStandardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: StandardBlackboardUiModel,
        onSelectBlackboard: ((String) -> Unit)?,
        onBindReferenceDiagram: ((String, String, ReferenceDiagramRepository.Callback) -> Unit)?
    ) {
        binding.blackboardView.setExtractor(uiModel.extractor)

        // The callback writes into the captured uiModel's item, then redraws whatever this
        // holder's view shows when it runs.
        onBindReferenceDiagram?.invoke(uiModel.item.fileName, uiModel.item.id, object : ReferenceDiagramRepository.Callback {
            override fun success(data: Bitmap?) {
                uiModel.item.standard.referenceDiagram = data
                binding.blackboardView.invalidate()
            }
        })
        // A layout that parses takes precedence and layoutId is then ignored.
        val model = uiModel.item.layout?.let { BlackboardModelParser().parser(it) }
        if (model != null) {
            binding.blackboardView.setBlackboardLayout(
                BlackBoardLayoutConverter.convert(model)
            )
        } else {
            // Reached when layout is null or the parser returns null.
            binding.blackboardView.setType(uiModel.item.layoutId)
        }
        binding.blackboardView.setBlackboardInfo(uiModel.item.standard)
        binding.blackboardView.setAnnotations(uiModel.item.annotations)
        binding.selectedCheck.visibility = if (uiModel.isSelected) View.VISIBLE else View.GONE
        // Reports uiModel.id, not item.id, which the adapter's diff uses to match rows.
        binding.blackboardView.setOnClickListener { onSelectBlackboard?.invoke(uiModel.id) }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StandardBlackboardViewHolder {
            // Passing false leaves attaching the row to RecyclerView.
            val binding = ViewBlackboardSelectStandardItemBinding.inflate(inflater, parent, false)
            return StandardBlackboardViewHolder(binding)
        }
    }
}
