package com.syravik.gs.photoruction_android.fieldreport.fr_common;

import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.item.FieldReportItem;

import io.realm.Sort;

import java.util.Comparator;

public class FieldReportComparator implements Comparator<FieldReportItem> {

    private int sortTrue;
    /**
     * sortTrue and sortFalse are the only results compare can give, so a comparison yields either
     * 0 or -1.
     */
    private int sortFalse;

    /**
     * Uses the same values as the DESCENDING case.
     */
    public FieldReportComparator() {
        this.sortTrue = 0;
        this.sortFalse = -1;
    }

    public FieldReportComparator(Sort sort) {
        if(sort == Sort.DESCENDING) {
            this.sortTrue = 0;
            this.sortFalse = -1;
        } else {
            this.sortTrue = -1;
            this.sortFalse = 0;
        }
    }

    @Override
    public int compare(FieldReportItem o1, FieldReportItem o2) {
        try {
            // Equal timestamps go to sortTrue, so only a strictly later o1 gets sortFalse.
            if(Common.stringToDate(o1.getUpdated_at(), Const.yyyyMMddHHmmss).after(Common.stringToDate(o2.getUpdated_at(), Const.yyyyMMddHHmmss))) {
                return this.sortFalse;
            } else {
                return this.sortTrue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails or a value is null. That pair then gets sortFalse.
        return this.sortFalse;
    }
}
