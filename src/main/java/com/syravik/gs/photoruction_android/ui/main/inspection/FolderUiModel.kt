package com.syravik.gs.photoruction_android.ui.main.inspection

/**
 * Folder row in the inspection list. Converter fills sheetSize with the sheet count text and
 * isOpenedFolder from the set of open folders.
 */
data class FolderUiModel(
    val id: String,
    val name: String,
    val sheetSize: String,
    val isOpenedFolder: Boolean,
) : InspectionUiModel()
