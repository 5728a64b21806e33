/*
 * Holds one checklist item; updateData copies the editable fields from another instance and stamps
 * updatedAt on every call.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class TaskCheckList(
    val id: String,
    val userId: String,
    var status: Int = 0,
    var title: String,
    val internalReferenceValue: String,
    val checkSign: Int = 0,
    var internalInputValue: String,
    var sort: Int = 0,
    var checkedAt: String,
    val createdAt: String,
    var updatedAt: String
) {
    fun updateData(item: TaskCheckList) {
        title = item.title
        // checkedAt changes only when the status differs, so an update with the same status keeps
        // the earlier check time.
        if (status != item.status) {
            status = item.status
            checkedAt = DateTime().formattedString()
        }
        internalInputValue = item.internalInputValue
        updatedAt = DateTime().formattedString()
    }
}
