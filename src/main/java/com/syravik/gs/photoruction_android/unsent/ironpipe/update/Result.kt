/*
 * Holds the iron pipe rebuilt from an update reply, or null when there is none.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.update

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe

data class Result(val ironPipe: WaterIronPipe?)
