/*
 * Holds a splice for the drawing, with parse overloads that turn unsent rows and server rows into
 * the same string-keyed form.
 */
package com.syravik.gs.photoruction_android.water.draw_water

import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import java.io.Serializable

/**
 * 描画中の継手 (splice). A splice is done once it has a check date.
 */
data class SpliceItem(
    var id: String,
    var spliceTemplateId: Long,
    var junctionObjectId: String,
    var pipeViewId: String,
    var flags: Int,
    var checkedAt: String,
    var createdAt: String,
    var updatedAt: String
) : Serializable {
    /**
     * Any non-empty checkedAt counts as done; the date itself is not parsed.
     */
    val isDone: Boolean get() = checkedAt.isNotEmpty()
}

fun parse(splice: UnsentWaterSplice): SpliceItem {
    return SpliceItem(
        splice.id,
        splice.spliceTemplateId,
        splice.junctionObjectId,
        splice.pipeViewId,
        splice.flags,
        splice.checkedAt,
        splice.createdAt,
        splice.updatedAt
    )
}

/**
 * The numeric server ids for the splice, junction and pipe view become strings; spliceTemplateId
 * stays a Long in both sources.
 */
fun parse(splice: WaterSplice): SpliceItem {
    return SpliceItem(
        splice.id.toString(),
        splice.spliceTemplateId,
        splice.junctionObjectId.toString(),
        splice.pipeViewId.toString(),
        splice.flags,
        splice.checkedAt,
        splice.createdAt,
        splice.updatedAt
    )
}
