/*
 * One callback that receives a reportTmpId, a new name and input data to create a field report.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_interface;

public interface fieldReportCreateNewInterface {

    void createNewFieldReport(String reportTmpId, String newName, String InputData);

}
