/*
 * Turns a share record from the API into display values: a parsed close date, that date as
 * day-only text, and whether the share status counts as active.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareDataItem {
    private Boolean isActiveShareStatus;
    private String formattedCloseDateString="";
    private Date endDate =null;

    public ShareDataItem(ShareEntity.ShareData data) {
        SimpleDateFormat baseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat displayFormatA = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A close date in year-month-day hour:minute:second form is parsed, then reformatted
            // to year-month-day only. If it is absent or cannot be parsed, endDate stays null and
            // the text stays empty.
            if(data.getCloseDate()!=null) {
             this.endDate = baseDateFormat.parse(data.getCloseDate());
             this.formattedCloseDateString = displayFormatA.format(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only a status of exactly 1 counts as active; any other value gives false.
        if(data.getShareStatus() ==1)
           isActiveShareStatus = true;
        else
            isActiveShareStatus=false;
    }

    /**
     * False when no close date was parsed. A close date equal to today is not yet closed, because
     * before is strict.
     */
    public boolean isAlreadyClosed(Date today){
       return (this.endDate!=null && this.endDate.before(today));
    }

    public Boolean isActiveShareStatus() {
        return isActiveShareStatus;
    }


    public String getFormattedCloseDateString() {
        return formattedCloseDateString;
    }
}
