/*
 * Maps each policy resource to its path-like name; getFolderResource returns the names of the Box
 * and Dropbox folder entries as an array.
 */
package com.syravik.gs.photoruction_android.item.enums

enum class PolicyResource(val resourceName: String) {
    PHOTO_ITEM("photos/items"),
    PLAN_ITEM("plans/items"),
    TASK("tasks/tasks"),
    SCHEDULE_ITEM("schedules/items"),
    INSPECTION_ITEM("inspections/items"),
    REPORT_ITEM("reports/items"),
    SHARE("shares"),
    FOLDER_BOX("external/box"),
    FOLDER_DROPBOX("external/dropbox");

    companion object {
        fun getFolderResource(): Array<String> {
            // Entry order sets the array order: "external/box", then "external/dropbox".
            return arrayOf(FOLDER_BOX, FOLDER_DROPBOX).map {
                it.resourceName
            }.toTypedArray()
        }
    }
}
