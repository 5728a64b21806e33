/*
 * Holds one selectable task member and formats it into fragments that each end in a delimiter, so
 * callers can join them. For example, id 7, name Ann and sort 2 give "7,Ann,2|".
 */
package com.syravik.gs.photoruction_android.ui.task_member

import android.content.Context
import com.syravik.gs.photoruction_android.R

data class TaskMemberUiModel(
    val id: String,
    val name: String,
    val sort: Int,
    var isChecked: Boolean = false
) {

    fun getMemberInfo(): String {
        return "$id,$name,$sort|"
    }

    fun getMemberId(): String {
        return "$id,"
    }

    fun getMemberName(context: Context, userId: String): String {
        // The current user's name goes through the one_self_format string; both results end with a
        // comma.
        return if (id == userId) "${context.getString(R.string.one_self_format, name)}," else "$name,"
    }

    fun toggleCheck() {
        isChecked = !isChecked
    }
}
