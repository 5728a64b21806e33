/*
 * Carries the photo detail screen's start position, photo ID, trash flag and word lists through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order when CREATOR builds the object.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 写真詳細画面引数
 * [position]        表示開始のpagerViewのポジション
 * [photoId]         指定した写真ID
 * [selectWordList]  メインから受け取った選択されたワード
 * [filterList]      メインから受け取った検索ワード
 * [isTrashMode]     ゴミ箱のかどうか
 */
data class PhotoDetailArgument(
    val position: Int,
    val photoId: String?,
    val isTrashMode: Boolean,
    val filterList: List<String>?,
    val selectWordList: List<String>
): Parcelable {
    /**
     * Reads must follow the write order in writeToParcel. A missing selectWordList becomes an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList() ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(position)
            writeString(photoId)
            // The Boolean is stored as a byte, 1 or 0. The constructor reads back any nonzero byte
            // as true.
            writeByte(if (isTrashMode) 1 else 0)
            // filterList may be null, and then createStringArrayList returns null on read.
            writeStringList(filterList)
            writeStringList(selectWordList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism looks up this companion by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PhotoDetailArgument> {
        override fun createFromParcel(parcel: Parcel): PhotoDetailArgument {
            return PhotoDetailArgument(parcel)
        }

        override fun newArray(size: Int): Array<PhotoDetailArgument?> {
            return arrayOfNulls(size)
        }
    }
}
