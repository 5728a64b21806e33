package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity

/**
 * Only uniqueId is unique; orgId and userId may repeat across rows.
 */
@Entity(tableName = "organization", primaryKeys = ["uniqueId"])
data class Organization(
    var uniqueId: String,
    var orgId: Int,
    var userId: String,
    var companyName: String,
    var kindCode: Int
)
