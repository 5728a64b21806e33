/*
 * Wraps a list of team ids so it can be passed between screens as a Parcelable. writeToParcel
 * writes a count and then each id, and createFromParcel reads them back in the same order.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Parcel
import android.os.Parcelable

data class TeamInfoModel(val teamIds: List<Int>): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamInfoModel> = object :
            Parcelable.Creator<TeamInfoModel> {

            override fun createFromParcel(parcel: Parcel): TeamInfoModel {
                // For example, a parcel holding 3, 4, 5, 6 becomes the list [4, 5, 6].
                val size = parcel.readInt()
                val teamIds = ArrayList<Int>(size)
                for (i in 0 until size) {
                    teamIds.add(parcel.readInt())
                }

                return TeamInfoModel(teamIds)
            }

            override fun newArray(size: Int): Array<TeamInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With an empty list only 0 is written, and the reader returns an empty list.
        dest.writeInt(teamIds.size)
        for (id in teamIds) {
            dest.writeInt(id)
        }
    }
}
