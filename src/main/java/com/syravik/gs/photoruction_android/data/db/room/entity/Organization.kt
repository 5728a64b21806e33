/*
 * Room entity tying an organization id, name and kind code to a user id under its own unique id
 * key.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * syncFlag sits outside the constructor, so equals, hashCode and copy ignore it and a copied
 * object starts again at 0.
 */
@Entity(tableName = "organization", primaryKeys = ["unique_id"])
data class Organization(
    @ColumnInfo(name = "unique_id") var uniqueId: String,
    @ColumnInfo(name = "org_id") var orgId: Int,
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "name") var companyName: String,
    @ColumnInfo(name = "kind_code") var kindCode: Int
) {
    // 0: 同期済み (一覧に表示する)
    @ColumnInfo(name = "sync_flag") var syncFlag: Int = 0
}
