/*
 * Groups nullable lists of iron pipe, connection, splice, checklist result, junction and comment
 * entities into a single value.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.add

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments

/**
 * Each list is nullable, so a reader has to tell a null list apart from an empty one.
 */
data class Result(
        val ironPipes: List<WaterIronPipe>?,
        val waterConnections: List<WaterConnections>?,
        val waterSplices: List<WaterSplice>?,
        val waterChecklists: List<WaterSpliceCheckItemResult>?,
        val waterJunctions: List<WaterJunctionObjects>?,
        val waterComments: List<WaterSpliceComments>?
)
