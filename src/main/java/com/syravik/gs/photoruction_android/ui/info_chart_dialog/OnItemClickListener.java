/*
 * Callback through which the chart picker list reports the item the user tapped.
 */
package com.syravik.gs.photoruction_android.ui.info_chart_dialog;

import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;

public interface OnItemClickListener {
    void onItemClick(ChartDetailEntity.ChartContentBase base);
}
