/*
 * Holds the arguments for opening photo detail and implements Parcelable by hand so they can
 * travel in a Bundle. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them. Changing either side alone misaligns every later field.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import android.os.Parcel
import android.os.Parcelable

data class PhotoDetailArgument(
    val position: Int,
    val photoId: String?,
    val isTrashMode: Boolean,
    val filterList: List<String>?,
    val selectWordList: List<String>,
    var taskCommentArgument: TaskCommentArgument?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readParcelable(TaskCommentArgument::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(photoId)
        parcel.writeByte(if (isTrashMode) 1 else 0)
        parcel.writeStringList(filterList)
        parcel.writeStringList(selectWordList)
        parcel.writeParcelable(taskCommentArgument, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds the static field it needs when unparceling.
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
