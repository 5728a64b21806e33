/*
 * Callbacks for the three share layouts; ShareBottomSheetFragment calls each one with true.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

public interface SharePlanListener {

    void shareTaskPDFView(boolean isListView);

    void shareTaskPDFView2(boolean isCardView);

    void shareTaskPDFView3(boolean isDetailedView);
}
