/*
 * Replaces one master table in the database with the rows read from that table's JSON file under
 * savePath. The table supplies the file name, a converter and the delete and insert operations.
 * execute reads and converts before it deletes, so a parse or conversion error leaves the old rows
 * in place.
 */
package com.syravik.gs.photoruction_android.sync.option_data_sync

import com.syravik.gs.photoruction_android.data.db.Database
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.json.JSONArray

class MasterDataSyncTable(
        private val savePath: String,
        private val database: Database) {

    fun <T : Any> execute(table: MasterTable<T>) {
        fetchAll(table).let {
            table.deleteAll(database)
            // When the file is missing, the table is emptied and nothing is inserted.
            table.insertAll(database, it)
        }
    }

    private fun readJsonFile(filePath: String): JSONArray {
        return try {
            FileInputStream(filePath).use { inputStream ->
                // A missing file yields an empty JSONArray instead of an exception.
                val bytes = ByteArray(inputStream.available())
                // The whole file content is parsed as a single JSON array.
                inputStream.read(bytes)
                JSONArray(String(bytes))
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            JSONArray()
        }
    }

    private fun <T : Any> fetchAll(table: MasterTable<T>): List<T> {
        val jsonArray = readJsonFile("$savePath/${table.fileName}")
        return table.converter().convert(database, jsonArray)
    }
}
