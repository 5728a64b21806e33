/*
 * Defines the four checklist states, each with a numeric level, and a cycle that advances every
 * state to the next, wrapping EXCLUDE back to NONE.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

/**
 * チェックリストステータス
 */
enum class CheckListStatus(val level: Int) {
    /** 未選択 */
    NONE(1),

    /** PASS */
    PASS(2),

    /** FAIL */
    FAIL(3),

    /** EXCLUDE */
    EXCLUDE(4);

    companion object {
        fun switchNextStatus(checkListStatus: CheckListStatus): CheckListStatus {
            return when (checkListStatus) {
                NONE -> PASS
                PASS -> FAIL
                FAIL -> EXCLUDE
                EXCLUDE -> NONE
            }
        }
    }
}
