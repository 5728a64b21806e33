/*
 * Copies a field report row model back into a FieldReportItem, moving each camelCase property to
 * the matching snake_case or same-named field.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import com.syravik.gs.photoruction_android.item.FieldReportItem

object FieldReportItemConverter {

    fun convert(uiModel: FieldReportUiModel): FieldReportItem {
        // Each call creates a new item, and every model property except templateName is copied
        // into it.
        return FieldReportItem().apply {
            id = uiModel.id
            user_id = uiModel.userId
            project_id = uiModel.projectId
            template_id = uiModel.templateId
            name = uiModel.name
            s3_file_path = uiModel.s3FilePath
            output_at = uiModel.outputAt
            created_at = uiModel.createdAt
            updated_at = uiModel.updatedAt
            user_name = uiModel.userName
            isDownload = uiModel.isDownload
            formListDataJson = uiModel.formListDataJson
            filepath = uiModel.filePath
            isNeedUpdate = uiModel.isNeedUpdate
            isUnsent = uiModel.isUnsent
            isNew = uiModel.isNew
            pdf_status = uiModel.pdfStatus
        }
    }


}
