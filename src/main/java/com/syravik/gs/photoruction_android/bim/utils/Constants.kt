/*
 * Holds shared integer status codes and two lowercase file type strings.
 */
package com.syravik.gs.photoruction_android.bim.utils

object Constants {
    const val FILE_BIM_NOT_READY_DOWNLOAD = 2
    const val FILE_BIM_READY_DOWNLOAD = 3
    const val FILE_BIM_CANNOT_DOWNLOAD = 4
    const val RVT_FILE = "rvt"
    const val IFC_FILE = "ifc"
}
