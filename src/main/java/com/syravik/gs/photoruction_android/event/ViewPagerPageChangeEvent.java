/*
 * Carries one boxed page count, set only by the constructor and possibly null.
 */
package com.syravik.gs.photoruction_android.event;

public class ViewPagerPageChangeEvent {


    private Integer pageCount;

    public ViewPagerPageChangeEvent(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getPageCount() {
        return pageCount;
    }
}
