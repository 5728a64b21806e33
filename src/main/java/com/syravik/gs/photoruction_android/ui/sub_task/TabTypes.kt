package com.syravik.gs.photoruction_android.ui.sub_task

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R

/**
 * Tabs of the sub-task list: incomplete (status -1), complete (status 1) and all.
 */
enum class TabTypes(private val textId: Int) {
    InComplete(R.id.toolbar_incomplete_text),
    Complete(R.id.toolbar_complete_text),
    All(R.id.toolbar_all_text);

    fun isNotInComplete(): Boolean = this != InComplete

    fun isNotComplete(): Boolean = this != Complete

    fun isNotAll(): Boolean = this != All

    /**
     * Shows this tab's label as selected (bold, dark) and the other two as unselected.
     */
    fun changeTabs(activity: AppCompatActivity) {
        for (tab in values()) {
            val text = activity.findViewById<TextView>(tab.textId) ?: continue
            val selected = tab == this
            text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            text.setTextColor(
                ContextCompat.getColor(activity, if (selected) R.color.old_black else R.color.old_gray)
            )
        }
    }
}
