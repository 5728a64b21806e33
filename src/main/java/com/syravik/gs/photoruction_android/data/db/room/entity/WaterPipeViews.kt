package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Equality and hashCode compare all five properties, timestamps included, not just id.
 */
data class WaterPipeViews(
    var id: Long = 0,
    var projectId: String = "", // プロジェクトID
    var name: String = "", // パターン名
    var createdAt: String = "", // 作成日時
    var updatedAt: String = "", // 更新日時
)
