/*
 * Row-click callback that receives the clicked view and its selectable photo item.
 */
package com.syravik.gs.photoruction_android.contract;

import android.view.View;

import com.syravik.gs.photoruction_android.model.SelectablePhotoItem;

public interface PhotoOptionsContract {
    void onRowClick(View view, SelectablePhotoItem photoSelectionList);
}
