/*
 * Callback that receives one loaded batch of sheet items, split into two mutable lists.
 */
package com.syravik.gs.photoruction_android.ui.sheet_list

interface OnSheetItemListLoadListener {

    fun onComplete(
        privateList: MutableList<SheetItem>,
        publicList: MutableList<SheetItem>
    )

}
