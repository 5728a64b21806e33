/*
 * Mutable record of one splice: template, junction and pipe-view references, plus comment, photo
 * and checklist counts.
 */
package com.syravik.gs.photoruction_android.water.model

/**
 * Every property has a default, so an instance can be created with no arguments.
 */
data class SpliceModel(
    var id: String = "",
    var spliceTemplateId: Long = 0L, // 이음부 템플릿 ID
    var junctionObjectId: String = "",
    var pipeViewId: String = "", // 배관화면 ID
    var flags: Int = 0, // 이음부 상태플래그
    var checkedAt: String = "",
    var createdAt: String = "",
    var commentNum: Int = 0,
    var photoNum: Int = 0,
    var checkListNum: Int = 0,
    var checkListCompleteNum: Int = 0,
    var seqNumber: Long = 0
)
