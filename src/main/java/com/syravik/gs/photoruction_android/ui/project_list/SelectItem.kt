/*
 * Supplies selectable UI items built with a Context, and maps a string value to an Int.
 */
package com.syravik.gs.photoruction_android.ui.project_list

import android.content.Context
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

interface SelectItem {
    fun getItems(context: Context): List<SelectItemUiModel>

    fun convertToWord(value: String): Int
}
