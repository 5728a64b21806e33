/*
 * Builds the field report list rows from stored templates, unsent reports and already saved
 * reports. convert puts every unsent report first and then every saved report, each group in its
 * input order. Both private mappers look up each report's template by id to fill in the template
 * name. Unsent rows get fixed values that mark them as new local drafts, while saved rows carry
 * their stored sync flags.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.data.repository.Const

object Converter {

    /**
     * For example, 2 unsent and 3 saved reports give 5 rows: indices 0 and 1 are unsent and 2 to 4
     * are saved. Empty inputs give an empty list.
     */
    fun convert(
        rlmFieldReportTemplates: List<RLMFieldReportTemplate>,
        rlmUnsentFieldReports: List<RLMUnsentFieldReport>,
        rlmFieldReports: List<RLMFieldReport>
    ): List<FieldReportUiModel> {
        return mutableListOf<FieldReportUiModel>().apply {
            addAll(convertUnsentFiledReport(
                rlmFieldReportTemplates,
                rlmUnsentFieldReports
            ))
            addAll(convertFieldReport(
                rlmFieldReportTemplates,
                rlmFieldReports
            ))
        }
    }

    private fun convertUnsentFiledReport(
        rlmFieldReportTemplates: List<RLMFieldReportTemplate>,
        items: List<RLMUnsentFieldReport>,
    ): MutableList<FieldReportUiModel> {
        // MutableList(size) calls the block once for each index from 0 until size, so the output
        // matches the input one to one and in the same order.
        val results = MutableList(items.size) {
            val item = items[it]
            // This is a linear search for each report, so the cost grows with templates times
            // reports. The first template with a matching id wins, and if none matches the name is
            // left empty.
            val template = rlmFieldReportTemplates.find {
                it.id == item.template_id
            }
            // Unsent reports have no uploaded file or output time, so those fields are empty
            // strings. They are always flagged as downloaded, unsent and new, with PDF status NEW.
            FieldReportUiModel(
                id = item.id,
                userId = item.user_id,
                projectId = item.project_id,
                templateId = item.template_id,
                templateName = template?.name ?: "",
                name = item.name,
                s3FilePath = "",
                outputAt = "",
                createdAt = item.created_at,
                updatedAt = item.updated_at,
                userName = item.user_name,
                isDownload = true,
                formListDataJson = item.formListDataJson,
                filePath = item.filepath,
                isNeedUpdate = false,
                isUnsent = true,
                isNew = true,
                pdfStatus = Const.PDF_STATUS.NEW,
                false
            )
        }
        return results
    }

    private fun convertFieldReport(
        rlmFieldReportTemplates: List<RLMFieldReportTemplate>,
        items: List<RLMFieldReport>,
    ): MutableList<FieldReportUiModel> {
        val results = MutableList(items.size) {
            val item = items[it]
            val template = rlmFieldReportTemplates.find {
                it.id == item.template_id
            }

            // Saved reports take their upload path, output time and the download, update and
            // unsent flags from storage. They are never marked new and always get PDF status
            // UPDATE.
            FieldReportUiModel(
                id = item.id,
                userId = item.user_id,
                projectId = item.project_id,
                templateId = item.template_id,
                templateName = template?.name ?: "",
                name = item.name,
                s3FilePath = item.s3_file_path,
                outputAt = item.output_at,
                createdAt = item.created_at,
                updatedAt = item.updated_at,
                userName = item.user_name,
                isDownload = item.isDownload,
                formListDataJson = item.formListDataJson,
                filePath = item.filepath,
                isNeedUpdate = item.isNeedUpdate,
                isUnsent = item.isUnsent,
                isNew = false,
                pdfStatus = Const.PDF_STATUS.UPDATE,
                false
            )
        }
        return results
    }

}
