/*
 * Holds one pin's task ID, title and color, all nullable, and implements Parcelable by hand so the
 * model can be written into and rebuilt from a Parcel.
 */
package com.syravik.gs.photoruction_android.ui.task_pin_list_dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * タスクのピン表示用のデータクラス
 */
data class TaskPinUiModel(
        val taskId: String?,
        val taskTitle: String?,
        val taskPinColor: String?,
): Parcelable {

    /**
     * Strings in a Parcel are read back by position, so this order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(taskId)
            writeString(taskTitle)
            writeString(taskPinColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskPinUiModel> {

        /**
         * Reads the three strings in the order writeToParcel wrote them, and a null string comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): TaskPinUiModel {
            return TaskPinUiModel(
                    taskId = parcel.readString(),
                    taskTitle = parcel.readString(),
                    taskPinColor = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TaskPinUiModel?> {
            return arrayOfNulls(size)
        }

    }
}
