/*
 * Bundles four optional string filters for field report lookups; isEmpty is true only when all
 * four strings are empty.
 */
package com.syravik.gs.photoruction_android.infra.repository

data class FieldReportCondition(
    val templateId: String = "",
    val fromDate: String = "",
    val toDate: String = "",
    val userName: String = "",
) {
    fun isEmpty(): Boolean {
        return templateId.isEmpty()
                && fromDate.isEmpty()
                && toDate.isEmpty()
                && userName.isEmpty()
    }
}
