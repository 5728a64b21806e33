/*
 * Wraps the converted local checklist row, or null when none resulted.
 */
package com.syravik.gs.photoruction_android.unsent.splicechecklist.update

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult

data class Result(val waterChecklists: WaterSpliceCheckItemResult?)
