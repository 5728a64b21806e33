/*
 * Immutable value holder pairing an on/off flag with a page count; both are boxed, so either may
 * be null.
 */
package com.syravik.gs.photoruction_android.event;

public class BlackboardChangeEvent {
    private final Boolean isOff;
    private final Integer pageCount;

    public BlackboardChangeEvent(Boolean isOff, Integer pageCount) {
        this.isOff = isOff;
        this.pageCount = pageCount;
    }

    public Boolean getOff() {
        return isOff;
    }

    public Integer getPageCount() {
        return pageCount;
    }
}
