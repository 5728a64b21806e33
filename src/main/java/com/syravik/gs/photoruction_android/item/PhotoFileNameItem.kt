package com.syravik.gs.photoruction_android.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoFileNameItem(
    var id: String = "",
    var fileNameOrg: String? = null,
    var fileNameBb: String? = null,
    var fileNameThumbTmp: String? = null,
    var fileNameRef: String? = null
) : Parcelable
