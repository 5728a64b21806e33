package com.syravik.gs.photoruction_android.water.draw_water

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate
import java.io.Serializable

/**
 * 継手テンプレート: one junction of an iron pipe template, x and y relative to the pipe's anchor,
 * angle the direction it faces in the template.
 */
data class WaterJunctionTemplate(
    var id: Long,
    var ironPipeTemplateId: Long,
    var order: Int,
    var spliceCheckNameId: Long,
    var flags: Int,
    var x: Double,
    var y: Double,
    var angle: Float
) : Serializable

fun parse(spliceTemplate: WaterSpliceTemplate): WaterJunctionTemplate {
    return WaterJunctionTemplate(
        spliceTemplate.id,
        spliceTemplate.ironPipeTemplateId,
        spliceTemplate.junctionOrderNumber,
        spliceTemplate.spliceCheckNameId,
        spliceTemplate.flags,
        spliceTemplate.x,
        spliceTemplate.y,
        spliceTemplate.angle
    )
}
