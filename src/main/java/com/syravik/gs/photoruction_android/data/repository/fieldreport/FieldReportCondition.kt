/*
 * Holds optional field report search filters; an empty string means that filter is not applied.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport

data class FieldReportCondition(
    val templateId: String = "",
    val fromDate: String = "",
    val toDate: String = "",
    val userName: String = ""
) {
    val isEmpty: Boolean
        get() = templateId.isEmpty()
                && fromDate.isEmpty()
                && toDate.isEmpty()
                && userName.isEmpty()
}
