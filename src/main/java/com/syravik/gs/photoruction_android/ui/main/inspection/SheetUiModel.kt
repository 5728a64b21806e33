/*
 * One sheet row of the inspection list. planId keys thumbnail and plan downloads, layerId is
 * matched in createPlanItem, and planFileName names the downloaded plan image.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

data class SheetUiModel(
    val layerId: String,
    val planId: String,
    val planName: String,
    val folderId: String,
    val projectId: String,
    val floor: String,
    val createDate: String,
    val updateDate: String,
    val taskDoneRate: String,
    val taskProgress: Int,
    val thumbnailUiModel: ThumbnailUiModel,
    val planFileStatus: PlanStatus,
    val planFileName: String,
    val isDownload: Boolean
) : InspectionUiModel()
