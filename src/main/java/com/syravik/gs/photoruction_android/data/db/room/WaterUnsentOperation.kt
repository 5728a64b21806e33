/*
 * Maps add, edit and delete operations to Int codes 0, 1 and 2.
 */
package com.syravik.gs.photoruction_android.data.db.room

enum class WaterUnsentOperation(val value: Int) {
    ADD(0),
    EDIT(1),
    DELETE(2)
}
