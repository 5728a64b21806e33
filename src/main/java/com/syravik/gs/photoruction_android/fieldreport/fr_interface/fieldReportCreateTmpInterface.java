/*
 * One callback with no arguments; the implementer runs it to create a field report.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_interface;

public interface fieldReportCreateTmpInterface {

    void createFieldReport();

}
