/*
 * Parses a JSON string into a BlackboardModel with Moshi and builds a new adapter on every call.
 * Truncated input that throws EOFException yields null, while other parse errors propagate.
 */
package com.syravik.gs.photoruction_android.ui.camera

import com.syravik.gs.photoruction_android.ui.camera.standard_black_board.BlackboardModel
import com.squareup.moshi.Moshi
import java.io.EOFException

class BlackboardModelParser {
    fun parser(json: String): BlackboardModel? {
        var result: BlackboardModel? = null
        try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(BlackboardModel::class.java)
             // fromJson also returns null for the JSON literal null.
             result = adapter.fromJson(json)
        } catch (e: EOFException) {
            // 不完全なJSONの場合は null を返す
        }
        return result
    }
}
