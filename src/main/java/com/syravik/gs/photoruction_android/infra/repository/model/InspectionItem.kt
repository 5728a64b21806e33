/*
 * Immutable record that links an id and a name to a project id and its sheets.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class InspectionItem(
    val id: String,
    val name: String,
    val projectId: String,
    val sheetList: List<InspectionSheetItem>
)
