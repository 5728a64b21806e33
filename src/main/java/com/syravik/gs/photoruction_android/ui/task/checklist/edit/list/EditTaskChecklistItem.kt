package com.syravik.gs.photoruction_android.ui.task.checklist.edit.list

/**
 * One checklist row on the edit/sort screen. sort is the stored 1-based position. Rows are told
 * apart by identity, so two rows with the same title stay distinct.
 */
class EditTaskChecklistItem {
    var id: String? = null
    var title: String? = null
    var sort: Int = 0
}
