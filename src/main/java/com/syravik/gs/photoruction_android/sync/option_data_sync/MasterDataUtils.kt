/*
 * Computes a file's MD5 checksum as hex text. It also stores and reads one checksum in the app's
 * default shared preferences under a single fixed key. The zip file name constant is shared with
 * MasterDataSync.
 */
package com.syravik.gs.photoruction_android.sync.option_data_sync

import android.content.Context
import androidx.preference.PreferenceManager
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MasterDataUtils {
    companion object {
        const val PREFERENCES_OPTION_WATER_DATA_CHECKSUM: String = "OPTION_WATER_DATA_CHECKSUM"
        const val WATER_DATA_FILE_NAME = "water_data.zip";
    }

    fun calculateMD5(filePath: String): String {
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable or the file cannot be opened, the method returns an empty
            // string instead of throwing.
            return ""
        }
        val fis: FileInputStream
        try {
            fis = FileInputStream(filePath)
        } catch (e: IOException) {
            return ""
        }

        val byteArray = ByteArray(8192)
        var bytesCount: Int
        try {
            while (true) {
                bytesCount = fis.read(byteArray)
                if (bytesCount > 0) {
                    digest.update(byteArray, 0, bytesCount)
                } else break
            };
            val bigInt = BigInteger(1, digest.digest())
            // BigInteger drops leading zeros, so the text is left-padded to 32 characters. For
            // example, a digest with 31 hex digits gains one leading 0.
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0')
        } catch (e: IOException) {
            // A read error surfaces as a RuntimeException wrapping the IOException.
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                fis.close()
            } catch (e: IOException) {
                return ""
            }

        }
    }

    fun saveChecksum(context: Context, checksum: String) {
        val setting = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = setting.edit()
        editor.putString(PREFERENCES_OPTION_WATER_DATA_CHECKSUM, checksum)
        // apply saves the value in memory at once and writes it to disk in the background.
        editor.apply()
    }

    fun loadChecksum(context: Context): String? {
        val setting = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns an empty string, not null, when no checksum has been stored.
        return setting.getString(PREFERENCES_OPTION_WATER_DATA_CHECKSUM, "")
    }
}
