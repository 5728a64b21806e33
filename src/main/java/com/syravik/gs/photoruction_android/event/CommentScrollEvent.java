/*
 * Wraps a single boxed Boolean about scrolling at the top, which may be null.
 */
package com.syravik.gs.photoruction_android.event;

public class CommentScrollEvent {
    private Boolean isScrollTop;

    public CommentScrollEvent(Boolean isScrollTop) {
        this.isScrollTop = isScrollTop;
    }

    public Boolean getScrollTop() {
        return isScrollTop;
    }
}
