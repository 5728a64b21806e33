/*
 * Carries a task id with an optional plan, layer and x/y point between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order: three
 * strings, then a presence flag before each float.
 */
package com.syravik.gs.photoruction_android.task

import android.os.Parcel
import android.os.Parcelable

/**
 * タスクの受け渡しに使用するParcelable
 * 未設定の値は取得時に既定値("" / -1.0f)を返す
 */

data class TaskParcel(val id: String,
                      private val _planId: String?,
                      private val _layerId: String?,
                      private val _xPoint: Float?,
                      private val _yPoint: Float?
) : Parcelable {
    val planId: String
        get() = _planId ?: ""

    val layerId: String
        get() = _layerId ?: ""

    /**
     * A stored -1.0f reads the same through this getter as an unset point.
     */
    val xPoint: Float
        get() = _xPoint ?: -1.0f

    val yPoint: Float
        get() = _yPoint ?: -1.0f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let { dest ->
            dest.writeString(id)
            dest.writeString(_planId)
            dest.writeString(_layerId)

            // _xPointが非nullのときのみ値を書き込む
            if (_xPoint == null) {
                // The 0/1 marker lets the reader tell null from a value; for x null and y 2.5 the
                // parcel holds 0, then 1, then 2.5.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(_xPoint)
            }

            // _yPointが非nullのときのみ値を書き込む
            if (_yPoint == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(_yPoint)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskParcel> {
        override fun createFromParcel(parcel: Parcel): TaskParcel {
            return parcel.run {
                // Kotlin evaluates arguments left to right, so each readInt is consumed before its
                // matching readFloat, in the order writeToParcel wrote them.
                TaskParcel(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readFloat(),
                    if (readInt() == 0) null else readFloat()
                )
            }
        }

        override fun newArray(size: Int): Array<TaskParcel?> {
            return arrayOfNulls(size)
        }
    }
}
