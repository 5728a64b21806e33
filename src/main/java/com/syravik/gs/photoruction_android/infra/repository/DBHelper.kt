package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.bim.data.entity.BimInfo
import okhttp3.ResponseBody

/**
 * Contract for BIM data access: reading and updating the stored records, and starting a file
 * download by id.
 */
interface DBHelper {
    suspend fun getListBim(): List<BimInfo>?
    suspend fun updateBim(bimInfo: BimInfo)
    suspend fun startDownload(downloadId: Int) : Pair<Int, ResponseBody?>
}
