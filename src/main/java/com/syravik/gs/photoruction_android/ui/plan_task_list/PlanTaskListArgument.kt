/*
 * Carries an optional plan id and layer id between screens as a Parcelable.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.os.Parcel
import android.os.Parcelable

data class PlanTaskListArgument(
    val planId: String?,
    val layerId: String?
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, planId then layerId; changing
     * one side alone would swap the ids. Null values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planId)
        parcel.writeString(layerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<PlanTaskListArgument> {
        override fun createFromParcel(parcel: Parcel): PlanTaskListArgument {
            return PlanTaskListArgument(parcel)
        }

        override fun newArray(size: Int): Array<PlanTaskListArgument?> {
            return arrayOfNulls(size)
        }
    }
}
