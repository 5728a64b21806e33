/*
 * Holds a junction for the drawing and builds it from either an unsent row or a server row, so
 * both sources reach the drawing in the same string-keyed form.
 */
package com.syravik.gs.photoruction_android.water.draw_water

import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import java.io.Serializable

/**
 * 描画中の接続点。id and ironPipeID are the unsent ("N…") or the server ids as strings; angle is
 * the direction the junction faces on the drawing.
 */
data class JunctionItem(
    var id: String,
    var ironPipeID: String,
    var template: WaterJunctionTemplate?,
    var flags: Int,
    var x: Double,
    var y: Double,
    var angle: Float,
    var createdAt: String,
    var updatedAt: String
) : Serializable

/**
 * Unsent rows already use string ids; position and angle come from the caller rather than from the
 * row.
 */
fun parse(junction: UnsentWaterJunctionObjects, template: WaterJunctionTemplate, x: Double, y: Double, angle: Float): JunctionItem {
    return JunctionItem(
        junction.id,
        junction.ironPipeId,
        template,
        junction.flags,
        x,
        y,
        angle,
        junction.createdAt,
        junction.updatedAt
    )
}

/**
 * Server ids are numeric and become strings; x and y are read from the row, and only angle is
 * supplied by the caller.
 */
fun parse(junction: WaterJunctionObjects, template: WaterJunctionTemplate, angle: Float): JunctionItem {
    return JunctionItem(
        junction.id.toString(),
        junction.ironPipeId.toString(),
        template,
        junction.flags,
        junction.x,
        junction.y,
        angle,
        junction.createdAt,
        junction.updatedAt
    )
}
