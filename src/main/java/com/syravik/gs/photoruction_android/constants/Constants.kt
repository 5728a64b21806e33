/*
 * Shared compile-time constants: intent extra keys, request codes, task status and quantity
 * defaults, a list separator, a date pattern and the Realm schema version.
 */
package com.syravik.gs.photoruction_android.constants

object Constants {
    const val EXTRA_PLAN_ID_KEY = "plan_id"
    const val EXTRA_LAYER_ID_KEY = "layer_id"
    const val EXTRA_BB_ID_KEY = "bb_id"
    const val EXTRA_X_POINT_OLD_KEY = "X_POINT"
    const val EXTRA_Y_POINT_OLD_KEY = "Y_POINT"
    const val DROP_BOX_CHOOSER_KEY = "YOUR_DROPBOX_APP_KEY"
    /**
     * Typed as a String rather than a Char, so it can be passed straight to split or joinToString.
     */
    const val SEPARATOR_CHAR = ","
    /**
     * HH gives a 24-hour clock; formatting and parsing must use this same pattern to round-trip a
     * timestamp.
     */
    const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val EXTRA_X_TOORI_OLD_KEY = "xToori"
    const val EXTRA_Y_TOORI_OLD_KEY = "yToori"

    /** Flag to check whether this launched from the TaskCommentFragment or not */
    const val EXTRA_FROM_TASK_COMMENT_FRAGMENT = "TaskCommentFragment"
    const val DBX_CHOOSER_REQUEST = 0X0CA
    const val CHECKLIST_MEMO_ADD_PHOTO_REQUEST_CODE = 0X00
    const val TASK_STATUS_INCOMPLETE = -1
    const val TASK_STATUS_COMPLETE = 1
    const val TASK_QUANTITY_DEFAULT = "-1"
    const val EXTERNAL_APP_BLOCKED_PROJECT = 1
    const val EXTRA_TASK_CHECKLIST_ID_KEY = "task_checklist_id"
    const val EDIT_TASK_CHECKLIST_REQUEST_CODE = 21
    const val SORT_TASK_CHECKLIST_REQUEST_CODE = 22
    const val REALM_SCHEMA_VERSION = 33
}
