/*
 * Builds WaterIronPipe entities from server JSON and finds the rows named in a comma-separated
 * delete-target string. The base class's array convert drives the single-object convert.
 * convertToDeleteTargets switches to Dispatchers.IO, passes each id to database.getList and joins
 * the lists that come back.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WaterIronPipeConverter : WaterConverter<WaterIronPipe>() {
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterIronPipe {
        // Inside with, the unqualified getters read from json. The one-argument getInt calls are
        // JSONObject's own members, so flags and length have no fallback: a missing or null value
        // throws JSONException.
        with(json) {
            return WaterIronPipe(
                id = getLong("id"),
                ironPipeTemplateId = getLong("iron_pipe_template_id"),
                pipeViewId = getLong("pipe_view_id"),
                x = getDouble("x"),
                y = getDouble("y"),
                angle = getDouble("angle").toFloat(),
                angleUserInput = getDouble("angle_user_input").toFloat(),
                angleOpposite = getDouble("angle_opposite").toFloat(),
                angleChoice = getDouble("angle_choice").toFloat(),
                flags = getInt("flags"),
                length = getInt("length"),
                installedAt = getString("installed_at"),
                createdAt = getString("created_at"),
                updatedAt = getString("updated_at"),
                seqNumber = getLong("seq_number"),
            )
        }
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterIronPipe> {
        return withContext(Dispatchers.IO) {
            deleteTargetsStr.split(",").flatMap { str ->
                // 数値にできないIDは0として扱う
                val id = try {
                    str.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterIronPipe::class.java, id)
            }
        }
    }
}
