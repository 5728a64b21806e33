package com.syravik.gs.photoruction_android.unsent.support

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase

/**
 * Builds the request for unsent rows and turns the server's reply into local data (Result).
 * The list forms serve operations that send all rows in one request.
 */
interface WaterConverter<UNSENT, Result, REQJSON, RESJSON> {
    fun convertToJson(database: PhotoWaterDatabase, unsent: UNSENT): REQJSON

    fun convertListToJson(database: PhotoWaterDatabase, unsent: List<UNSENT>): REQJSON

    fun convertToLocal(database: PhotoWaterDatabase, unsent: UNSENT, json: RESJSON): Result

    fun convertToLocal(database: PhotoWaterDatabase, json: RESJSON): Result
}
