/*
 * Declares accessors for a template ID and an ID, plus parse(), which yields a FieldReportItem.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report;

import com.syravik.gs.photoruction_android.item.FieldReportItem;

public interface FieldReportItemParser {

    //　テンプレートIDを取得
    public String getTemplate_id();

    public String getId();

    public FieldReportItem parse();

}
