/*
 * Reports how a download ended; the runnables here pass success a file name relative to the app
 * files directory.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_interface;

public interface fieldReportDownloadInterface {
    void fieldreportDownloadSuccess(String filepath);
    void fieldreportDownloadFail();
}
