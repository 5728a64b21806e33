/*
 * Plain holder pairing a month label with its list of MyDate entries; both fields stay null after
 * the no-argument constructor, and the list reference is stored as given.
 */
package com.syravik.gs.photoruction_android.viewmodel;

import java.util.List;

public class ChartDate {
    private String month;
    private List<MyDate> listDate;

    public ChartDate() {}

    public ChartDate(String month, List<MyDate> listDate) {
        this.month = month;
        this.listDate = listDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<MyDate> getListDate() {
        return listDate;
    }

    public void setListDate(List<MyDate> listDate) {
        this.listDate = listDate;
    }
}
