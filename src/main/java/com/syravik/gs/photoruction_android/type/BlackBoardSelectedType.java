/*
 * The three blackboard selection states, with NONE meaning nothing selected.
 */
package com.syravik.gs.photoruction_android.type;

public enum BlackBoardSelectedType {
    HISTORY,
    STYLIZED,
    NONE
}
