/*
 * Carries a project's descriptive fields and a map of custom fields between screens as a
 * Parcelable. writeToParcel writes the six strings in declaration order, then the map's entry
 * count, then the keys and values alternating. createFromParcel reads them back in exactly that
 * order, so a change to either side must be mirrored in the other.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Parcel
import android.os.Parcelable

data class ProjectInfoModel(val projectName: String, val address: String, val contractor:
String, val orderingParty: String, val constructionStartDate: String, val constructionEndDate:
String,
                            val customField: Map<String, String>) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectInfoModel> = object : Parcelable.Creator<ProjectInfoModel> {

            override fun createFromParcel(parcel: Parcel): ProjectInfoModel {
                val projectName: String? = parcel.readString()
                val address: String? = parcel.readString()
                val contractor: String? = parcel.readString()
                val orderingParty: String? = parcel.readString()
                val constructionStartDate: String?? = parcel.readString()
                val constructionEndDate: String? = parcel.readString()
                val size = parcel.readInt()
                // LinkedHashMap keeps pairs in the order they were written, so entries come back
                // in the order the writer iterated them.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    // Each pair is read key first, then value, matching the writer's loop.
                    map.put(parcel.readString()!!, parcel.readString()!!)
                }

                // The constructor takes non-null strings, so any field that reads back as null
                // throws a NullPointerException here.
                return ProjectInfoModel(projectName!!, address!!, contractor!!, orderingParty!!,
                    constructionStartDate!!, constructionEndDate!!, map)
            }

            override fun newArray(size: Int): Array<ProjectInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectName)
        dest.writeString(address)
        dest.writeString(contractor)
        dest.writeString(orderingParty)
        dest.writeString(constructionStartDate)
        dest.writeString(constructionEndDate)
        // The count goes first so the reader knows how many pairs follow; an empty map writes only
        // 0.
        dest.writeInt(customField.size)
        for ((key, value) in customField) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
