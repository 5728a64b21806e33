/*
 * Fills a sheet tile and sends clicks and missing-file needs back through the callbacks it is
 * given. What a click does depends on planFileStatus. The small thumbnail is decoded from disk
 * during bind when its file exists; otherwise the image is cleared and a load is requested. A
 * missing full-size thumbnail only triggers a request, so each rebind repeats these requests until
 * the files exist.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.GridItemInspectionBinding

internal class InspectionSheetViewHolder
private constructor(
    private val binding: GridItemInspectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: SheetUiModel,
        onLoadSmallThumbnailImage: ((SheetUiModel) -> Unit)?,
        onLoadFullThumbnailImage: ((SheetUiModel) -> Unit)?,
        onLoadDetailImage: ((SheetUiModel) -> Unit)?,
        onSelectSheetItem: ((SheetUiModel) -> Unit)?,
    ) {

        binding.gridItemPlan.setOnClickListener {
            // A standby sheet ignores clicks, a done sheet is selected, and an update sheet asks
            // for its detail image instead.
            when (uiModel.planFileStatus) {
                PlanStatus.PlanStatusStandBy -> return@setOnClickListener
                PlanStatus.PlanStatusDone -> onSelectSheetItem?.invoke(uiModel)
                PlanStatus.PlanStatusUpdate -> {
                    onLoadDetailImage?.invoke(uiModel)
                }
            }
        }

        binding.planName.text = uiModel.planName
        // The time label shows the update date, not the creation date used for sorting.
        binding.tvTime.text = uiModel.updateDate
        if (uiModel.thumbnailUiModel.smallFile.exists()) {
            // decodeFile runs on the calling thread and returns null for an undecodable file,
            // which leaves the image empty.
            val bitmap = BitmapFactory.decodeFile(uiModel.thumbnailUiModel.smallFile.absolutePath)
            binding.itemPlanImage.setImageBitmap(bitmap)
        } else {
            // サムネイル未取得時は画像をクリアして読み込みを依頼する
            binding.itemPlanImage.setImageBitmap(null)
            onLoadSmallThumbnailImage?.invoke(uiModel)
        }
        if (uiModel.thumbnailUiModel.fullFile.exists()) {
        } else {
            // Only the small thumbnail is displayed here; the full-size file is requested without
            // being shown.
            onLoadFullThumbnailImage?.invoke(uiModel)
        }

        // ダウンロード判定処理
        if (uiModel.isDownload) {
            // Both branches change the indicator, so a recycled tile never keeps the previous
            // sheet's progress state.
            binding.circularProgressIndicator.show()
        } else {
            binding.circularProgressIndicator.hide()
        }

        // ダウンロードアイコン判定
        binding.imvDownloadState.setImageResource(uiModel.planFileStatus.drawableResource)

        // フロア名
        binding.planFloor.text = uiModel.floor

        val progressView = binding.progressView
        val progressBar = binding.progressBar

        // 進捗状況
        binding.tvNumPin.text = uiModel.taskDoneRate

        // 進捗バー
        binding.progressTask.setProgress(uiModel.taskProgress)
    }


    companion object {
        /**
         * Inflates without attaching because RecyclerView adds the view to the parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): InspectionSheetViewHolder =
            InspectionSheetViewHolder(
                binding = GridItemInspectionBinding.inflate(
                    /* inflater = */ inflater,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
    }
}
