/*
 * Holds one photo's row state for the photo selection list, and lets that state travel between
 * Android components through a Parcel. Each state change returns a new copy and leaves the
 * instance unchanged, so callers must keep the returned value. The Parcel constructor and
 * writeToParcel must use the same field order, and the CREATOR companion rebuilds instances
 * through that constructor.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * 写真選択のリスト表示に使用される写真情報のモデル
 *
 * @property title 写真タイトル
 * @property thumFile サムネイルファイル
 * @property isSelecting 選択しているかどうか
 */
data class PhotoUiModel(
    val photoId: String,
    val userId: String,
    val companyId: String,
    val hasBlackboardPhoto: Boolean,
    val title: String,
    val shootingDate: String? = null,
    val shootingDateTime: String? = null,
    val thumFile: File,
    val tmpFile: File,
    val isSelecting: Boolean,
    val isSelectMode: Boolean,
    val isSelectionAtLimit: Boolean
): Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; a null read into a non-null
     * string field throws, while the two shooting date fields may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as File,
        parcel.readSerializable() as File,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * 選択状態を切り替える
     */
    fun updateSelecting(): PhotoUiModel {
        return copy(isSelecting = !isSelecting)
    }

    /**
     * 選択キャンセル
     */
    fun selectCancel(): PhotoUiModel {
        // Clears the limit flag along with the selection, and keeps isSelectMode as it was.
        return copy(isSelecting = false, isSelectionAtLimit = false)
    }

    /**
     * リスト要素の選択可能を切り替える
     */
    fun updateMode(isSelectMode: Boolean): PhotoUiModel {
        return copy(isSelectMode = isSelectMode)
    }

    /**
     * 写真選択する時、選択枚数が制限に達した場合、Trueに変更する
     */
    fun selectionAtLimit(): PhotoUiModel {
        return copy(isSelectionAtLimit = true)
    }

    fun notSelectionAtLimit(): PhotoUiModel {
        return copy(isSelectionAtLimit = false)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoId)
        parcel.writeString(userId)
        parcel.writeString(companyId)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (hasBlackboardPhoto) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(shootingDate)
        parcel.writeString(shootingDateTime)
        // Files are written as Serializable, so the reading constructor must cast them back to
        // File.
        parcel.writeSerializable(thumFile)
        parcel.writeSerializable(tmpFile)
        parcel.writeInt(if (isSelecting) 1 else 0)
        parcel.writeInt(if (isSelectMode) 1 else 0)
        parcel.writeInt(if (isSelectionAtLimit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoUiModel> {
        override fun createFromParcel(parcel: Parcel): PhotoUiModel {
            return PhotoUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
