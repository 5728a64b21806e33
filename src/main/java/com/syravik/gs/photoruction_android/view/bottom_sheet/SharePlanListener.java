/*
 * Callbacks for the three share buttons, each called with true.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

public interface SharePlanListener {
    void shareTaskPDFView(boolean isShare);
    void shareTaskPDFView2(boolean isShare);
    void shareTaskPDFView3(boolean isShare);
}
