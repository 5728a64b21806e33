/*
 * Callbacks for a PDF editing session: save, title change or cancel. Because it extends
 * Serializable, implementations must be serializable too.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_interface;

import com.syravik.gs.photoruction_android.data.repository.Const;

import java.io.Serializable;

public interface FieldReportPspdfCallBackInterface extends Serializable {

    void pspdfSave(Const.PDF_STATUS pdfStatus, String reportTmpId, boolean fieldReportChanged);
    void pspdfTitleChange(Const.PDF_STATUS pdfStatus, String title);
    void pspdfCancel();
}
