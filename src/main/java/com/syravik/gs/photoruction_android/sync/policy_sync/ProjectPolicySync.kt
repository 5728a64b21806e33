/*
 * Runs three steps in a fixed order, each needing the one before: fetch the CSV location, download
 * and save the CSV, then replace the stored policies. The account identity and credentials come
 * from AccountManager. The CSV is written to disk before parsing, so a later parse or insert
 * failure still leaves the new file saved. parse and splitLine form a small CSV reader used only
 * by run.
 */
package com.syravik.gs.photoruction_android.sync.policy_sync

import android.content.Context
import androidx.room.withTransaction
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.AuthorizationProjectsRequestJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.infra.repository.model.PolicyCsvFile
import com.syravik.gs.photoruction_android.sync.converter.ProjectPolicyConverter
import java.io.File
import java.io.IOException

/**
 * 案件の権限設定 (ポリシー) を同期する。
 * 1. authorization/projects で権限設定CSVの場所 (path, url) を取得
 * 2. CSVをダウンロードして authorization/<userId>/projects/<projectId>/ に保存
 * 3. CSVの各行 (organization, resource, qualifier, permission, result) で ProjectPolicy を入れ替える
 * Any failure throws; the stored policies are then left as they were.
 */
class ProjectPolicySync(
    private val context: Context,
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val room: PhotoWaterDatabase
) {

    suspend fun run() {
        val projectId = accountManager.userProjectId
        val userId = accountManager.userId
        val response = apiClient.getAuthorizationProjects(
            projectId,
            AuthorizationProjectsRequestJson(
                userEmail = accountManager.userEmail,
                userPass = accountManager.userPassword,
                uuid = accountManager.uuid,
                appVersion = AppConfig(context).appVersion
            )
        )
        // Requires HTTP success, a body with result "success" and non-null data; otherwise an
        // IOException carries the HTTP code.
        val location = response.body()?.takeIf { response.isSuccessful && it.result == "success" }?.data
            ?: throw IOException("authorization/projects failed: ${response.code()}")

        val csvResponse = apiClient.downloadProjectPolicy(location.url)
        val csv = csvResponse.body()?.takeIf { csvResponse.isSuccessful }?.string()
            ?: throw IOException("policy download failed: ${csvResponse.code()}")

        // 取得したCSVを保存しておく
        val fileName = File(location.path).name.ifEmpty { "policy.csv" }
        // The file name is the last segment of the server path, e.g. "a/b/x.csv" gives "x.csv", or
        // "policy.csv" when that is empty.
        val file = PolicyCsvFile.generate(context, userId, projectId, fileName)
        // Creates the folder if needed; writeText replaces any earlier file with the same name.
        file.parentFile?.mkdirs()
        file.writeText(csv)

        val policies = ProjectPolicyConverter.convert(parse(csv))
        // Delete and insert commit together, so a failed insert rolls back and the old policies
        // remain.
        room.withTransaction {
            room.projectPolicyDao().deleteAll()
            room.projectPolicyDao().insertAll(policies)
        }
    }

    /**
     * Reads CSV text whose first line names the columns into one map per row. Fields may be
     * quoted ("a,b", with "" for a quote); blank lines are skipped.
     */
    private fun parse(csv: String): List<Map<String, String>> {
        // A leading byte order mark is removed so the first header name matches its key.
        val lines = csv.removePrefix("\uFEFF").lines().filter { it.isNotBlank() }
        if (lines.isEmpty()) return emptyList()
        val header = splitLine(lines.first()).map { it.trim() }
        return lines.drop(1).map { line ->
            val values = splitLine(line)
            // Missing trailing values become "" and extra values are dropped, e.g. header a,b,c
            // with line "1,2" gives {a=1, b=2, c=""}.
            header.mapIndexed { i, key -> key to (values.getOrNull(i)?.trim() ?: "") }.toMap()
        }
    }

    private fun splitLine(line: String): List<String> {
        val fields = mutableListOf<String>()
        val current = StringBuilder()
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                // Inside quotes, a doubled quote adds one quote and skips the second.
                quoted && c == '"' && i + 1 < line.length && line[i + 1] == '"' -> {
                    current.append('"'); i++
                }
                // A lone quote toggles quoting and is not copied into the field.
                c == '"' -> quoted = !quoted
                c == ',' && !quoted -> {
                    fields.add(current.toString()); current.clear()
                }
                else -> current.append(c)
            }
            i++
        }
        // The last field is added after the loop, e.g. x,"a,b","say ""hi""" gives [x, a,b, say
        // "hi"] and "a," gives [a, ""].
        fields.add(current.toString())
        return fields
    }
}
