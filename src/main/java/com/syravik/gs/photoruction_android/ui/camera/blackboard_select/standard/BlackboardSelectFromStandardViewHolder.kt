/*
 * Binds one standard blackboard entry into a grid cell. It hands the view the label extractor and
 * starts a background load of the reference diagram. It then draws the cell from either a parsed
 * layout model or the numeric layoutId, and reports clicks to the caller. The diagram callback
 * writes into the item's standard info and invalidates the view, so it can arrive after the rest
 * of bind has run. The click lambda captures the model computed here, so a selection reports the
 * same layout that was drawn.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectStandardItemBinding
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackboardSelectFromStandardViewHolder constructor(
    val binding: ViewBlackboardSelectStandardItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        context : Context,
        uiModel: BlackboardSelectFromStandardUiModel,
        onSelectBlackboard: ((
            StandardBlackboardId,
            BlackboardLayoutModel?,
            Int?,
            String?,
            BlackboardInfo?) -> Unit)?
    ) {
        binding.blackboardView.setExtractor(uiModel.extractor)
        // The cast requires the application object to be a PhotoructionApplication; the repository
        // comes from its container.
        val repository = (context.applicationContext as PhotoructionApplication).container.referenceDiagramRepository()
        // Loads the reference diagram in the background and redraws the blackboard once it arrives
        CoroutineScope(Dispatchers.IO).launch {
            repository.execute(
                fileName = uiModel.item.fileName,
                id = uiModel.item.id,
                context = context,
                callback =  object : ReferenceDiagramRepository.Callback {
                    override fun success(data: Bitmap?) {
                        // This is the same standard object passed to setBlackboardInfo below, so
                        // the next redraw shows the diagram.
                        uiModel.item.standard.referenceDiagram = data
                        binding.blackboardView.invalidate()
                    }
                }
            )
        }
        // Stays null when the item has no layout string or it fails to parse; the click then
        // reports a null model alongside layoutId.
        var model : BlackboardLayoutModel? = null
        uiModel.item.layout?.let {
            val parser = BlackboardModelParser()
            // A layout string that fails to parse falls back to the layoutId, and the model stays
            // null.
            val blackboardModel = parser.parser(it)
            if (blackboardModel != null) {
                model = BlackBoardLayoutConverter.convert(blackboardModel)
                binding.blackboardView.setBlackboardLayout(model)
            } else {
                binding.blackboardView.setType(uiModel.item.layoutId)
            }
        } ?: run {
            // No layout string at all, so the numeric layoutId chooses the drawing.
            binding.blackboardView.setType(uiModel.item.layoutId)
        }
        binding.blackboardView.setBlackboardInfo(uiModel.item.standard)
        // The check mark shows only on the cell whose ui model is marked selected.
        binding.selectedCheck.visibility = if (uiModel.isSelected) View.VISIBLE else View.GONE
        binding.blackboardView.setOnClickListener {
            onSelectBlackboard?.invoke(
                uiModel.id,
                model,
                uiModel.item.layoutId,
                uiModel.item.layout,
                uiModel.item.standard)
        }
    }

    companion object {

        /**
         * The cell is inflated with attachToParent false because RecyclerView attaches item views
         * itself.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BlackboardSelectFromStandardViewHolder {
            return BlackboardSelectFromStandardViewHolder(
                binding = ViewBlackboardSelectStandardItemBinding.inflate(inflater, parent, false)
            )
        }
    }
}
