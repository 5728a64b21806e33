/*
 * Fills one standard blackboard row. It sets the label extractor and starts loading the item's
 * reference diagram in the background. It then picks the blackboard's look from the layout string
 * or, if there is none, from the layout id, and shows a check mark when the item is selected. A
 * click on the blackboard reports the ui model's id through the optional callback. Rows are built
 * through the companion's create, which inflates the binding without attaching it to the parent.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectStandardItemBinding
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StandardBlackboardViewHolder(val binding: ViewBlackboardSelectStandardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * If the layout string fails to parse, the layout is not set, but blackboard info, the
     * selected check and the click listener are still set for this item.
     */
    fun bind(
        context: Context,
        uiModel: StandardBlackboardUiModel,
        onSelectBlackboard: ((String) -> Unit)?
    ) {
        binding.blackboardView.setExtractor(uiModel.extractor)

        // get reference diagram
        val application = context.applicationContext as PhotoructionApplication
        val repository = application.container.referenceDiagramRepository()
        // Loads the diagram on the IO dispatcher. On success the bitmap is stored on the item's
        // blackboard info and the view is redrawn so it can show the diagram.
        CoroutineScope(Dispatchers.IO).launch {
            repository.execute(
                uiModel.item.fileName,
                uiModel.item.id,
                context,
                object : ReferenceDiagramRepository.Callback {
                    override fun success(data: Bitmap) {
                        uiModel.item.standard.setReferenceDiagram(data)
                        binding.blackboardView.invalidate()
                    }
                });
        }

        // Set the blackboard type
        if (uiModel.item.layout != null) {
            // layout-based blackboard
            val model = BlackboardModelParser().parser(uiModel.item.layout)
            if (model != null) {
                binding.blackboardView.setBlackboardLayout(
                    BlackBoardLayoutConverter.convert(
                        model
                    )
                )
            }
        } else {
            // blackboard type by layout id
            binding.blackboardView.setType(uiModel.item.layoutId)
        }

        // Set the blackboard info
        binding.blackboardView.setBlackboardInfo(uiModel.item.standard)

        // Set the visibility of the selected check
        binding.selectedCheck.visibility = if (uiModel.isSelected) View.VISIBLE else View.GONE

        // Set the click listener
        binding.blackboardView.setOnClickListener {
            // The callback is nullable, so a click does nothing when no listener is passed.
            onSelectBlackboard?.invoke(uiModel.id)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StandardBlackboardViewHolder {
            val binding = ViewBlackboardSelectStandardItemBinding.inflate(inflater, parent, false)
            return StandardBlackboardViewHolder(binding)
        }
    }
}
