/*
 * Maps one junction row in the Room table junctions, keyed by junction_id, linking an iron pipe
 * and a splice template with flags and an x, y position.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "junctions")
data class WaterJunctionObjects(    @PrimaryKey @ColumnInfo(name = "junction_id") var id: Long = 0,

                                    @ColumnInfo(name = "iron_pipe_id") var ironPipeId: Long = 0,

                                    @ColumnInfo(name = "splice_template_id") var spliceTemplateId: Long = 0,

                                    var flags: Int = 0,

                                    var x: Double = 0.0,

                                    var y: Double = 0.0,

                                    @ColumnInfo(name = "created_at") var createdAt: String = "",

                                    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    // 同じIDを local_id / tmp_id でも引けるように保持する
    @ColumnInfo(name = "local_id") var localId: Long = id

    /**
     * Set from id only at construction, so id 42 gives 42 and "42". As body properties, they stay
     * unchanged if id later changes, and equals, hashCode and copy leave them out.
     */
    @ColumnInfo(name = "tmp_id") var tmpId: String = id.toString()
}
