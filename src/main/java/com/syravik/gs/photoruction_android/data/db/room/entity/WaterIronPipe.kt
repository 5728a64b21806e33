/*
 * Room entity for an iron_pipes row keyed by local_id: a pipe's template and view IDs, x/y
 * position, angle values, flags, length and timestamps.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names differ from property names here: id maps to local_id and createdAt maps to
 * created_date.
 */
@Entity(tableName = "iron_pipes")
data class WaterIronPipe(
    @PrimaryKey @ColumnInfo(name = "local_id") var id: Long = 0,

    @ColumnInfo(name = "pipe_template_id") var ironPipeTemplateId: Long = 0,

    @ColumnInfo(name = "pipe_view_id") var pipeViewId : Long = 0,

    var x : Double = 0.0,

    var y : Double = 0.0,

    var angle : Float = 0f,

    @ColumnInfo(name = "angle_user_input") var angleUserInput: Float = 0f,

    @ColumnInfo(name = "angle_opposite") var angleOpposite : Float = 0f,

    @ColumnInfo(name = "angle_choice") var angleChoice : Float = 0f,

    var flags : Int = 0,

    var length : Int = -1,

    @ColumnInfo(name = "installed_at") var installedAt : String = "",

    @ColumnInfo(name = "created_date") var createdAt: String = "",

    @ColumnInfo(name = "updated_at") var updatedAt : String = "",

    @ColumnInfo(name = "seq_number") var seqNumber: Long = 0,
) {
    // 同じIDを pipe_id / tmp_id でも引けるように保持する
    @ColumnInfo(name = "pipe_id") var pipeId: Long = id

    /**
     * Like pipeId, tmpId is set from id only when the object is built, so id 42 gives "42". Body
     * properties are also left out of equals and copy.
     */
    @ColumnInfo(name = "tmp_id") var tmpId: String = id.toString()
}
