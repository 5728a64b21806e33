/*
 * Carries a task-comment flag and a list of photo ids across Android parcels. It writes the flag
 * as one byte and then the id list, and the parcel constructor reads them back in that same order.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import android.os.Parcel
import android.os.Parcelable

data class TaskCommentArgument(
    val isTaskComment: Boolean = false,
    val photoIds: List<String>
):Parcelable {
    /**
     * A null list read from the parcel becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList() ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isTaskComment) 1 else 0)
        parcel.writeStringList(photoIds)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<TaskCommentArgument> {
        override fun createFromParcel(parcel: Parcel): TaskCommentArgument =
            TaskCommentArgument(parcel)

        override fun newArray(size: Int): Array<TaskCommentArgument?> = arrayOfNulls(size)
    }
}
