/*
 * Parcelable holder for one photo id and its Org, Bb, ThumbTmp and Ref file names. The id defaults
 * to empty and the file names default to null.
 */
package com.syravik.gs.photoruction_android.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoFileNameItem(
    @JvmField var id: String = "",
    @JvmField var fileNameOrg: String? = null,
    @JvmField var fileNameBb: String? = null,
    @JvmField var fileNameThumbTmp: String? = null,
    @JvmField var fileNameRef: String? = null
) : Parcelable
