package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 未送信の工事写真の記載事項データ
 */
@Entity(tableName = "unsent_photo_annotation")
data class UnsentPhotoAnnotation(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val photoId: String,
    val annotationLabel: String,
    val annotationValue: String
)
