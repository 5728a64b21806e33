package com.syravik.gs.photoruction_android.water.model

import java.io.Serializable

/**
 * モデル - 配管図テンプレート
 */
data class IronPipeTemplateModel(
    var id: Long?,
    var ironPipeSymbolId: Long?,
    var name: String?,
    var jointTypeCode: Int?,
    var pipeTypeCode: Int?,
    var nominalDiameter: Int?,
    var branchNominalDiameter: Int?,
    var angle: Float?,
    var angleDisplay: String?,
    var jointParts: String?,
    var thickness: String?,
    var length: Int?,
    var flags: Int?,
    var l1: Int?,
    var l2: Int?,
    var numBolts: Int?,
    var unit: String?,
    var symbolPath: String?,
    var dwgPath: String?,
    var width: Double?,
    var height: Double?,
    var createdAt: String?,
    var updatedAt: String?,
    var installedAt: String? = "",
    var seqNumber: Long = 0,
) : Serializable
