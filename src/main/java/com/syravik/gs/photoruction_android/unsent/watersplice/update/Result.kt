/*
 * Holds the outcome of one splice update; waterSplice is null when there was nothing to store.
 */
package com.syravik.gs.photoruction_android.unsent.watersplice.update

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice

data class Result(val waterSplice: WaterSplice?)
