/*
 * Each non-zero flag is a distinct bit, so flags can be OR-ed together.
 */
package com.syravik.gs.photoruction_android.data.db.room

enum class SpliceCheckListFlag(val flag: Int) {
    NONE(0x000),
    NUMBER(0x001),
    BOOL(0x002),
    VALUE(0x004);

}
