package com.syravik.gs.photoruction_android.constants

/**
 * Old and new keys below differ only in spelling: camelCase or upper case against snake_case.
 */
object Constant {
    /**
     * request code
     */
    const val CHECKLIST_MEMO_ADD_PHOTO_REQUEST_CODE = 0

    /**
     * request code
     */
    const val TASK_CHECK_LIST_COMMENT_ACTIVITY_REQUEST_CODE = 10

    /**
     * request code
     */
    const val EDIT_TASK_CHECKLIST_REQUEST_CODE = 21

    /**
     * request code
     */
    const val SORT_TASK_CHECKLIST_REQUEST_CODE = 22


    /**
     * from component
     */
    const val FROM_COMPONENT = "TaskCommentFragment"

    /**
     * Task status flags: -1 incomplete, 1 complete; no other status value is defined here.
     */
    const val TASK_STATUS_INCOMPLETE = -1

    const val TASK_STATUS_COMPLETE = 1

    /**
     * task quantity default
     */
    const val TASK_QUANTITY_DEFAULT = "-1"

    /**
     * Used as a key despite the spaces; readers must use this exact string.
     */
    const val SELECT_ITEM_POSITION = "select item position"

    /**
     * bb_id key
     */
    const val BB_ID_KEY = "bb_id"

    /**
     * x_toori key
     */
    const val X_TOORI_KEY = "x_toori"

    /**
     * xToori key
     */
    const val X_TOORI_OLD_KEY = "xToori"

    /**
     * y_toori key
     */
    const val Y_TOORI_KEY = "y_toori"

    /**
     * yToori key
     */
    const val Y_TOORI_OLD_KEY = "yToori"

    /**
     * checklist_title key
     */
    const val CHECKLIST_TITLE_KEY = "checklist_title"

    /**
     * task_checklist_id key
     */
    const val TASK_CHECKLIST_ID_KEY = "task_checklist_id"

    /**
     * x_point
     */
    const val X_POINT_OLD_KEY = "X_POINT"

    /**
     * y_point
     */
    const val Y_POINT_OLD_KEY = "Y_POINT"

    /**
     * x_point
     */
    const val X_POINT_KEY = "x_point"

    /**
     * y_point
     */
    const val Y_POINT_KEY = "y_point"

    /**
     * plan_id
     */
    const val PLAN_ID_KEY = "plan_id"

    /**
     * 24-hour clock; carries neither a time zone nor milliseconds.
     */
    const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
}
