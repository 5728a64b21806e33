package com.syravik.gs.photoruction_android.fieldreport.fr_common;

import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.item.FieldReportItem;

import io.realm.Sort;

import java.util.Comparator;

public class FieldReportComparator implements Comparator<FieldReportItem> {

    private int sortTrue;
    /**
     * sortTrue and sortFalse are the results compare gives for differing timestamps, one being 1
     * and the other -1; equal timestamps give 0.
     */
    private int sortFalse;

    /**
     * Uses the same values as the DESCENDING case.
     */
    public FieldReportComparator() {
        this.sortTrue = 1;
        this.sortFalse = -1;
    }

    public FieldReportComparator(Sort sort) {
        if(sort == Sort.DESCENDING) {
            this.sortTrue = 1;
            this.sortFalse = -1;
        } else {
            this.sortTrue = -1;
            this.sortFalse = 1;
        }
    }

    @Override
    public int compare(FieldReportItem o1, FieldReportItem o2) {
        try {
            // A strictly later o1 gets sortFalse, a strictly earlier o1 gets sortTrue, equal timestamps give 0.
            if(Common.stringToDate(o1.getUpdated_at(), Const.yyyyMMddHHmmss).after(Common.stringToDate(o2.getUpdated_at(), Const.yyyyMMddHHmmss))) {
                return this.sortFalse;
            } else if(Common.stringToDate(o2.getUpdated_at(), Const.yyyyMMddHHmmss).after(Common.stringToDate(o1.getUpdated_at(), Const.yyyyMMddHHmmss))) {
                return this.sortTrue;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails or a value is null. That pair then gets sortFalse.
        return this.sortFalse;
    }
}
