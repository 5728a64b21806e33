/*
 * Turns either an unsent or a stored iron pipe entity into a serializable WaterPipeDetail for the
 * drawing screen, pairing it with a template the caller supplies. Both parse overloads copy the
 * fields across one to one and set isFlipped from flags.
 */
package com.syravik.gs.photoruction_android.water.draw_water

import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import java.io.Serializable

data class WaterPipeDetail (
    var id:String?,
    val template: IronPipeTemplateModel,
    var length:Int?,
    var installedDate:String,
    var createdAt:String,
    var angle:Float=0f,
    val angleOpposite:Float,
    val angleChoice :Float,
    var isFlipped:Boolean = false,

    var x:Double = 0.0,
    var y:Double = 0.0,
    var seqNumber:Long = 0
): Serializable

// A flags value of 2 marks a flipped pipe
fun parse(unsentWaterIronPipe: UnsentWaterIronPipe, waterTemplate: IronPipeTemplateModel): WaterPipeDetail = with(unsentWaterIronPipe) {
    // The arguments are positional, so their order must follow the constructor: isFlipped comes
    // before x, y and seqNumber.
    WaterPipeDetail(id,
        waterTemplate,
        length,
        installedAt,
        createdAt,
        angle,
        angleOpposite,
        angleChoice,
        (flags == 2),
        x,y,seqNumber)
}
/**
 * Unlike the unsent overload, which passes id through directly, this one converts the stored
 * entity's id with toString().
 */
fun parse(waterIronPipe: WaterIronPipe, waterTemplate: IronPipeTemplateModel): WaterPipeDetail = with(waterIronPipe) {
    WaterPipeDetail(id.toString(),
        waterTemplate,
        length,
        installedAt,
        createdAt,
        angle,
        angleOpposite,
        angleChoice,
        (flags == 2),
        x,y,seqNumber)
}
