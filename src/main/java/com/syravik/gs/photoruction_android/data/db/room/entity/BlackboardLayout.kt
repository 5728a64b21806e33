/*
 * Room entity for a blackboard layout row keyed by id. It stores a layout string and the id of its
 * template.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * blackboardTemplateId is stored in the template_id column.
 */
@Entity(tableName = "blackboard_layouts")
data class BlackboardLayout(
    @PrimaryKey val id: Int,
    val layout: String,
    @ColumnInfo(name = "template_id") val blackboardTemplateId: Int
)
