package com.syravik.gs.photoruction_android.viewmodel;

import java.util.Date;

/**
 * One day (or month) column of the process chart, with whether it is a holiday.
 */
public class MyDate {
    private final boolean holiday;
    private final Date date;

    public MyDate(boolean holiday, Date date) {
        this.holiday = holiday;
        this.date = date;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public Date getDate() {
        return date;
    }
}
