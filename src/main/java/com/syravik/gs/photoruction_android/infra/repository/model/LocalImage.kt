/*
 * Saves a Bitmap to a file as JPEG at quality 100 and reports success as a Boolean instead of
 * throwing.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object LocalImage {
    /**
     * 画像をJPEG形式でファイルに保存する
     *
     * @param saveFilePath 保存先ファイルパス
     * @param photo 保存する画像ビットマップ
     * @return 保存成功時はtrue、失敗時はfalse
     */
    fun storeBitmap(saveFilePath: File, photo: Bitmap) : Boolean {
        return try {
            FileOutputStream(saveFilePath).use { os ->
                // JPEG形式で圧縮（品質100）
                val ba = ByteArrayOutputStream()
                // The whole JPEG is encoded in memory first, then written to the file in one call.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, ba)
                os.write(ba.toByteArray())
            }
            true
        } catch (e: IOException) {
            // Only IOException is caught, including a file that cannot be opened; any other
            // exception still propagates.
            false
        }
    }
}
