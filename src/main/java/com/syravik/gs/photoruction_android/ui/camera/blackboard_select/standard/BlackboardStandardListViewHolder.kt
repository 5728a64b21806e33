/*
 * Binds one standard blackboard row into its blackboard view and reports taps to the caller. bind
 * sets the extractor and asks the caller to load a reference diagram, redrawing when it arrives.
 * It then applies either the parsed layout or, failing that, the numeric layout id, before setting
 * blackboard info, annotations and the check mark. The click listener is replaced on every bind
 * and passes the converted layout, or null, together with the item's raw data.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectStandardItemBinding
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId

class BlackboardStandardListViewHolder(
    val binding: ViewBlackboardSelectStandardItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the holder's
         * root itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): BlackboardStandardListViewHolder {
            return ViewBlackboardSelectStandardItemBinding.inflate(
                inflater,
                parent,
                false
            ).let(::BlackboardStandardListViewHolder)
        }
    }

    fun bind(
        uiModel: BlackboardStandardListUiModel,
        onSelectBlackboard: ((
            StandardBlackboardId,
            BlackboardLayoutModel?,
            Int,
            String?,
            BlackboardInfo,
            Map<String, String>
        ) -> Unit)?,
        onBindReferenceDiagram: ((name : String, id: String, ReferenceDiagramRepository.Callback) -> Unit)?
    ) {
        //### 黒板描画uiモデルの初期化 ###
        binding.blackboardView.setExtractor(uiModel.extractor)


        if (onBindReferenceDiagram != null) {
            onBindReferenceDiagram(
                uiModel.item.fileName,
                uiModel.item.id,
                object : ReferenceDiagramRepository.Callback {
                override fun success(data: Bitmap?) {
                    // Stores the bitmap, possibly null, on the same BlackboardInfo instance the
                    // view is given below, then invalidate makes the view redraw so it can pick it
                    // up.
                    uiModel.item.standard.referenceDiagram = data
                    binding.blackboardView.invalidate()
                }
            })
        }

        // Kept outside the let so the click listener can pass it on; it stays null when there is
        // no layout string or parsing fails.
        var blackboardLayout : BlackboardLayoutModel? = null
        uiModel.item.layout?.let { layoutString ->
            val parser = BlackboardModelParser()
            // A failed parse yields null here, so the numeric layoutId below is used instead.
            val blackboardModel = (parser.parser(layoutString) ?: return@let null)

            blackboardLayout = BlackBoardLayoutConverter.convert(blackboardModel)

            //レイアウトを適用
            binding.blackboardView.setBlackboardLayout(blackboardLayout)

        } ?: run {
            // Runs when there is no layout string or it fails to parse; the numeric layoutId picks
            // the drawing.
            binding.blackboardView.setType(uiModel.item.layoutId)
        }

        binding.blackboardView.setBlackboardInfo(uiModel.item.standard)
        binding.blackboardView.setAnnotations(uiModel.item.annotations)

        //### 黒板の選択された模様を切り替える ###
        binding.selectedCheck.isVisible = uiModel.isSelected

        // 選択されたら毎回黒板データを返す
        binding.blackboardView.setOnClickListener {
            // Sends both the converted layout and the raw layout id and string, so the receiver
            // gets a null layout whenever only the numeric id was applied.
            onSelectBlackboard?.invoke(
                uiModel.id,
                blackboardLayout,
                uiModel.item.layoutId,
                uiModel.item.layout,
                uiModel.item.standard,
                uiModel.item.annotations
            )
        }
    }
}
