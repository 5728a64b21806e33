/*
 * Room row for one placed iron pipe: template, pipe view, x/y position, angle values, flags,
 * length and sequence number, with operation and uploading fields.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The createdAt property is stored in the shot_date column, and length has no default, so every
 * construction must pass it, null allowed.
 */
@Entity(tableName = "unsent_add_iron_pipe")
data class UnsentWaterIronPipe(
    @PrimaryKey var id: String = "",
    @ColumnInfo(name = "iron_pipe_template_id") var ironPipeTemplateId: Long = 0,
    @ColumnInfo(name = "pipe_view_id") var pipeViewId: String = "",
    var x: Double = 0.0,
    var y: Double = 0.0,
    var angle: Float = 0.0f,
    @ColumnInfo(name = "angle_user_input") var angleUserInput: Float = 0.0f,
    @ColumnInfo(name = "angle_opposite") var angleOpposite: Float = 0.0f,
    @ColumnInfo(name = "angle_choice") var angleChoice: Float = 0.0f,
    var flags: Int = 0,
    var length: Int?,
    var operation: Int = 0,
    var uploading: Boolean = false,
    @ColumnInfo(name = "installed_at") var installedAt: String = "",
    @ColumnInfo(name = "shot_date") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @ColumnInfo(name = "seq_number") var seqNumber: Long = 0
) {
    /**
     * Like objectId and finalFlag below, declared in the class body, so the data class's equals,
     * hashCode and copy ignore it.
     */
    @ColumnInfo(name = "junction_object_id") var junctionObjectId: String = ""

    // 送信済みのサーバーID (未送信なら null)
    @ColumnInfo(name = "object_id") var objectId: String? = null

    @ColumnInfo(name = "final") var finalFlag: Int = 0


}
