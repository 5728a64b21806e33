/*
 * Wraps a list of tag ids so it can travel as a Parcelable navigation argument. The parcel holds a
 * count followed by that many ints.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Parcel
import android.os.Parcelable

data class TagInfoModel(val tagIds: List<Int>): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagInfoModel> = object :
            Parcelable.Creator<TagInfoModel> {

            override fun createFromParcel(parcel: Parcel): TagInfoModel {
                // The count sizes the list and bounds the loop; for example, a parcel of 2, 7, 9
                // yields [7, 9].
                val size = parcel.readInt()
                val tagIds = ArrayList<Int>(size)
                for (i in 0 until size) {
                    tagIds.add(parcel.readInt())
                }

                return TagInfoModel(tagIds)
            }

            override fun newArray(size: Int): Array<TagInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size must come first, because the reader uses it to know how many ints follow.
        dest.writeInt(tagIds.size)
        for (id in tagIds) {
            dest.writeInt(id)
        }
    }
}
