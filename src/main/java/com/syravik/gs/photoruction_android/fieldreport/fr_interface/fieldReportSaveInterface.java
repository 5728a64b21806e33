/*
 * A pair of callbacks, one for a save and one for a cancel.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_interface;

public interface fieldReportSaveInterface {
    void fieldreportSave();
    void cancel();
}
