/*
 * Carries a task's id, plan, layer and point between Android components as a Parcelable. Nullable
 * values are kept private and exposed through non-null getters with defaults. writeToParcel and
 * the Parcel constructor must use the same order, with an int flag before each float so that null
 * stays distinct from a value.
 */
package com.syravik.gs.photoruction_android.ui.task

import android.os.Parcel
import android.os.Parcelable

data class TaskParcel(
    val id: String,
    private val _planId: String?,
    private val _layerId: String?,
    private val _xPoint: Float?,
    private val _yPoint: Float?,
) : Parcelable {
    val planId: String
        get() = _planId ?: ""

    val layerId: String
        get() = _layerId ?: ""

    val xPoint: Float
        get() = _xPoint ?: -1f

    val yPoint: Float
        get() = _yPoint ?: -1f

    /**
     * The !! throws only if id was written as null, which a non-null id never is.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(_planId)
        parcel.writeString(_layerId)
        // Flag 0 means null and no float follows. For example, _xPoint = null writes only 0, and
        // reading it back gives null, so xPoint falls back to -1f.
        if (_xPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(xPoint)
        }
        if (_yPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(yPoint)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskParcel> {
        override fun createFromParcel(parcel: Parcel): TaskParcel {

            return TaskParcel(parcel)
        }

        override fun newArray(size: Int): Array<TaskParcel?> {
            return arrayOfNulls(size)
        }
    }
}
