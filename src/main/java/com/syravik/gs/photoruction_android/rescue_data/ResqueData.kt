/*
 * Bundles the photo files that match ImageFileNameFilter in the app's files directory into one zip
 * in that same directory. Each file is streamed into an entry under its own name. The method
 * returns the zip path, or an empty string when nothing matches or writing throws.
 */
package com.syravik.gs.photoruction_android.rescue_data

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ResqueData {
  companion object {
    const val ZIP_FILE_NAME = "/resque.zip"
  }

  /**
   * Returns an empty string when there are no matching photos or the zip could not be written,
   * otherwise the zip path.
   */
  fun createZipData(context: Context): String {

    //ファイル保存ディレクトリ
    val dataDir = File(context.filesDir.path)

    //zip化したファイルの名前（内部ストレージ/com.syravik.gs.photoruction_android/files/... ）
    val zip = dataDir.toString() + ZIP_FILE_NAME

    var zipOutputStream: ZipOutputStream? = null

    try {
      //指定ディレクトリ内のファイル名を取得
      val files = dataDir.list(ImageFileNameFilter())

      //未送信写真がない場合ZIPファイルを作成しない
      if (files == null || files.isEmpty()) {
        // Returning here, before the stream is created, means no zip file is written or
        // overwritten.
        return ""
      }

      // 圧縮する際のバッファのサイズ
      val BUFFER_SIZE = 1024
      // 作業用のバッファ
      val data = ByteArray(BUFFER_SIZE)

      // 圧縮する対象のファイルに対する InputStream
      var fileInputStream: FileInputStream? = null
      // 圧縮ファイルに対する OutputStream
      zipOutputStream = ZipOutputStream(FileOutputStream(zip))

      // 圧縮する前のデータへアクセスが可能なデータに対する InputStream
      // 圧縮ファイルに対する各データに対する出力ストリーム
      var zipEntry: ZipEntry?
      var filePath: String
      var readBuffer: Int

      // 一つ一つのファイル情報について処理を行う
      for (fileName in files) {
        // Entry names are bare file names, so the zip is flat.
        filePath = dataDir.toString() + "/" + fileName

        fileInputStream = FileInputStream(filePath)
        try {
        zipEntry = ZipEntry(fileName)
        zipOutputStream!!.putNextEntry(zipEntry)

        //今回読み込んだバイト数をreadBufferに格納
        readBuffer = fileInputStream!!.read(data)
        // read returns -1 at end of file. Each chunk of up to 1024 bytes is written using the
        // count actually read, so a short last read writes no stale bytes.
        while (isNotEof(readBuffer)) {
          zipOutputStream.write(data, 0, readBuffer)

          readBuffer = fileInputStream.read(data)
        }

        } finally {
          fileInputStream?.close()
        }
      }

      return zip
    } catch (e: Exception) {
      // Exceptions are only printed. Control then falls through to the empty-string return after
      // the stream is closed.
      e.printStackTrace()
    } finally {
      // ストリームがNULLかどうかを判定して閉じる
      if (zipOutputStream != null) {
        zipOutputStream.closeEntry()
        zipOutputStream.close()
      }
    }
    return ""
  }

  /**
   * EOFの条件判定メソッド
   */
  private fun isNotEof(readBuffer: Int): Boolean {
    return readBuffer != -1
  }
}
