/*
 * Turns repository models into UI models for the inspection screen. The main convert builds one
 * flat list: folders sorted by name, each followed, when its ID is in openFolderItems, by its
 * sheets ordered through InspectionComparator with the sort value. For each sheet it counts parent
 * and child tasks to produce a done ratio and an integer percentage. It also derives thumbnail
 * paths and the plan file status from files under
 * filesDir/project-{projectId}-{userId}/plan-{planId}/.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionItem
import com.syravik.gs.photoruction_android.infra.repository.model.TaskListItem
import java.io.File
import kotlin.text.Regex

object Converter {
    fun convert(user: RLMUser): UserUiModel {
        // Only the company ID is carried over, converted to its string form.
        return UserUiModel(user.companyId.toString())
    }

    fun convert(
        context: Context,
        projectId: String,
        userId: String,
        sort: Int,
        items: List<InspectionItem>,
        openFolderItems: Set<String>,
        downloadQueues: List<String>,
    ): List<InspectionUiModel> {
        // Stable sort by name: folders with equal names keep their input order, and the sort
        // argument never reorders folders.
        val sortedList = items.sortedBy { it.name }
        val dstList = mutableListOf<InspectionUiModel>()
        // The folder row is added before its sheets, so an open folder's sheets follow it directly
        // in the flat list.
        sortedList.forEach { inspection ->
            // フォルダ
            dstList.add(
                FolderUiModel(
                    id = inspection.id,
                    name = inspection.name,
                    sheetSize = "${inspection.sheetList.size}" + context.getString(R.string.inspection),
                    isOpenedFolder = openFolderItems.contains(inspection.id),
                )
            )

            // A closed folder contributes only its folder row, and no task counting or file checks
            // are done for it.
            if (openFolderItems.contains(inspection.id)) {
                // 図面
                val sheetList = inspection.sheetList.map { sheet ->
                    val all = getAllTaskCount(sheet.taskList)
                    // Example: 8 tasks in all with 3 done gives a done_format string built from 3
                    // and 8, and a taskProgress of 300 / 8 = 37 after integer truncation. A sheet
                    // with 0 tasks gets 0 instead of dividing by zero.
                    val done = getAllTaskDoneCount(sheet.taskList)
                    SheetUiModel(
                        layerId = sheet.id,
                        planId = sheet.planItem.id,
                        planName = sheet.planItem.name,
                        folderId = inspection.id,
                        projectId = inspection.projectId,
                        floor = sheet.planItem.floorName,
                        createDate = sheet.createDate,
                        updateDate = sheet.updateDate,
                        // ここで「実施数/全タスク数」を作成
                        taskDoneRate = context.getString(
                            R.string.done_format,
                            done,
                            all
                        ),
                        taskProgress = if (all > 0) (done * 100) / all else 0,
                        thumbnailUiModel = getThumbnailUiModel(
                            context,
                            projectId,
                            userId,
                            sheet.planItem.id,
                            sheet.planItem.thumbnailFile,
                        ),
                        planFileStatus = getPlanStatus(
                            context,
                            projectId,
                            userId,
                            sheet.planItem.id,
                            sheet.planItem.planFile,
                            sheet.planItem.status,
                        ),
                        planFileName = sheet.planItem.planFile,
                        isDownload = downloadQueues.contains(sheet.planItem.id),
                    )
                }
                // Only the sheets are ordered by sort; the folders stay in name order.
                dstList.addAll(InspectionComparator.compare(sort, sheetList))
            }
        }
        return dstList
    }

    private fun getAllTaskCount(taskList: List<TaskListItem>): Int {
        // Each parent task counts once, plus all of its children. Example: two parents with 3 and
        // 1 children give 2 + 4 = 6.
        val parentTaskCounts = taskList.size
        // sumOfは全てのchildTasksのサイズを合計する
        val childTaskCounts = taskList.sumOf { it.childTasks.size }
        return parentTaskCounts + childTaskCounts
    }

    private fun getAllTaskDoneCount(taskList: List<TaskListItem>): Int {
        // 親タスクの完了数
        val parentDoneCount = taskList.filter { it.task.isDone }.size
        // 子タスクの完了数
        val childDoneCount = taskList.sumOf { taskListItem ->
            taskListItem.childTasks.filter { it.isDone }.size
        }
        return parentDoneCount + childDoneCount
    }

    private fun getDirectoryPath(
        context: Context,
        projectId: String,
        userId: String,
        planId: String,
    ): File {
        // All per-plan files (thumbnails, the big image, the all_ file) live under this one
        // directory.
        return File(context.filesDir, "project-${projectId}-${userId}/plan-${planId}/")
    }

    private fun getThumbnailUiModel(
        context: Context,
        projectId: String,
        userId: String,
        planId: String,
        thumbFile: String
    ): ThumbnailUiModel {
        return ThumbnailUiModel(
            smallFile = getThumbnailPlanPath(context, projectId, userId, planId, thumbFile, "_small.png"),
            fullFile = getThumbnailPlanPath(context, projectId, userId, planId, thumbFile, "_full.png"),
        )
    }

    private fun getThumbnailPlanPath(
        context: Context,
        projectId: String,
        userId: String,
        planId: String,
        thumbnailFileName: String,
        sizeSuffix: String
    ): File {
        val directoryPath = getDirectoryPath(context, projectId, userId, planId)
        // A trailing "_thumb.png" is stripped before the prefix and suffix are added. Example:
        // "abc_thumb.png" with "_small.png" gives "thumb_abc_small.png". A name without that
        // ending, such as "abc.png", gives "thumb_abc.png_small.png".
        val fileName = "thumb_" + thumbnailFileName.replace(Regex("_thumb\\.png$"), "") + sizeSuffix
        return File(directoryPath, fileName)
    }

    private fun getPlanStatus(
        context: Context,
        projectId: String,
        userId: String,
        planId: String,
        zipFile: String,
        status: Int,
    ): PlanStatus {
        // A status of 1 returns PlanStatusStandBy before any disk check. Other statuses become
        // Done if the plan files exist and Update if they do not.
        return if (status == 1) {
            PlanStatus.PlanStatusStandBy
        } else if (hasPlanDetail(context, projectId, userId, planId, zipFile)) {
            PlanStatus.PlanStatusDone
        } else {
            PlanStatus.PlanStatusUpdate
        }
    }

    private fun hasPlanDetail(
        context: Context,
        projectId: String,
        userId: String,
        planId: String,
        zipFile: String
    ): Boolean {
        val directoryPath = getDirectoryPath(context, projectId, userId, planId)
        // Built from the zipFile string parameter. The local zipFile on the next line shadows that
        // parameter only from there on.
        val originalFile = File(directoryPath, "big_${zipFile}.png")
        val zipFile = File(directoryPath, "all_${zipFile}")
        // Either file is enough to count the plan detail as present locally.
        return originalFile.exists() || zipFile.exists()
    }
}
