/*
 * Receives the chart entry a user tapped in a selection list.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;

public interface OnItemClickListener {
    void onItemClick(ChartDetailEntity.ChartContentBase data);
}
