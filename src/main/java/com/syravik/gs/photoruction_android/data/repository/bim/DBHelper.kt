/*
 * Contract that BimRepository implements: list and update BIM records, and start a download by id.
 */
package com.syravik.gs.photoruction_android.data.repository.bim

import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import okhttp3.ResponseBody

interface DBHelper {

    suspend fun getListBim(): List<BimInfo>

    suspend fun updateBim(bimInfo: BimInfo)

    suspend fun startDownload(downloadId: Int): Pair<Int, ResponseBody?>

}
