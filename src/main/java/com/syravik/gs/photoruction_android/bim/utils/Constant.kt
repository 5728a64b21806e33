/*
 * Holds BIM file-type extensions and integer codes for a BIM file's download status.
 */
package com.syravik.gs.photoruction_android.bim.utils

object Constant {
    const val IFC_FILE: String = "ifc"
    const val RVT_FILE: String = "rvt"

    const val FILE_BIM_NOT_READY_DOWNLOAD: Int = 2
    const val FILE_BIM_READY_DOWNLOAD: Int = 3
    const val FILE_BIM_CANNOT_DOWNLOAD: Int = 4
}
