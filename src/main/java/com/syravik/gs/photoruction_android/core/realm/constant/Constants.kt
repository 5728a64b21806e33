/*
 * Holds shared string constants for task quantity defaults and digit grouping.
 */
package com.syravik.gs.photoruction_android.core.realm.constant

object Constants {

    const val TASK_QUANTITY_DEFAULT = "-1"

    //桁区切り文字（例）"," 1,000
    const val SEPARATOR_CHAR = ","
}
