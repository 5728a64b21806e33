/*
 * Carries one photo's id and its blackboard flag across Android components as a Parcelable. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them.
 * CREATOR rebuilds instances from that data.
 */
package com.syravik.gs.photoruction_android.ui.photo_download

import android.os.Parcel
import android.os.Parcelable

data class PhotoDownloadArgument(
    val photoId: String,
    val hasBlackboard: Boolean
) : Parcelable {
    /**
     * A null string read back becomes an empty id, and any non-zero byte is read as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoId)
        parcel.writeByte(if (hasBlackboard) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoDownloadArgument> {
        override fun createFromParcel(parcel: Parcel): PhotoDownloadArgument {
            return PhotoDownloadArgument(parcel)
        }

        override fun newArray(size: Int): Array<PhotoDownloadArgument?> {
            return arrayOfNulls(size)
        }
    }
}
