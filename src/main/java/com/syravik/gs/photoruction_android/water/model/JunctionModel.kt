package com.syravik.gs.photoruction_android.water.model

/**
 * モデル - 接続点
 */
class JunctionModel(
    var id: String? = "",
    var ironPipeTemplateId: Long? = 0,
    var junctionOrderNumber: Int? = 0,
    var spliceCheckNameId: Long? = 0,
    var flags: Int? = 0,
    var x: Double? = 0.0,
    var y: Double? = 0.0,
    var angle: Float? = 0.0f,
    var createdAt: String? = "",
    var updatedAt: String? = ""
)
