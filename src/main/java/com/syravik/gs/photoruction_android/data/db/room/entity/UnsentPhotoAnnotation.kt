package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 未送信の工事写真の記載事項データ
 */
@Entity(tableName = "unsent_photo_annotations", indices = [Index(value = ["photo_id"])])
data class UnsentPhotoAnnotation(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "photo_id")
    val photoId: String,
    @ColumnInfo(name = "annotation_label")
    val annotationLabel: String,
    @ColumnInfo(name = "annotation_value")
    val annotationValue: String
)
