/*
 * Finds the web address of the project's Dropbox folder in three stages. getDirectoryUrl moves the
 * work off the calling thread, findDirectoryUrl reads the token and folder id from Realm, and
 * fetchFolderName asks the Dropbox API for the folder's name. The Realm instance is closed before
 * any network call, so only plain strings go into the request. Every failure ends in the home page
 * address rather than an error.
 */
package com.syravik.gs.photoruction_android.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import io.realm.Realm
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dropbox のフォルダURL取得
 *
 * The project's Dropbox folder comes from the project user record (the organisation's team
 * folder first, as with Box), the token from the user record. The folder's name is asked of the
 * Dropbox API and gives the web address; without a token, a folder or an answer the Dropbox home
 * page is opened.
 */
class DropBoxUtils(
    private val projectId: String,
    private val userId: String,
    email: String?,
    password: String?,
    uuid: String?
) {
    /**
     * Runs on a worker thread; callback gets the address on the main thread.
     */
    fun getDirectoryUrl(callback: (String) -> Unit) {
        Thread {
            // Any Exception from Realm, the HTTP call or JSON parsing falls back to the home page,
            // so the callback still runs.
            val url = try {
                findDirectoryUrl()
            } catch (e: Exception) {
                e.printStackTrace()
                DROPBOX_HOME
            }
            // Posting to the main looper lets the callback touch views.
            Handler(Looper.getMainLooper()).post { callback(url) }
        }.start()
    }

    private fun findDirectoryUrl(): String {
        var token: String? = null
        var folderId: String? = null
        var isTeamFolder = false
        // The instance belongs to this worker thread and is closed in finally on the same thread.
        val realm = Realm.getDefaultInstance()
        try {
            val user = realm.where(RLMUser::class.java).equalTo("id", userId.toIntOrNull()).findFirst()
            // The project user key joins both ids with a hyphen, e.g. project "12" and user "5"
            // look up "12-5".
            val projectUser = realm.where(RLMProjectUser::class.java)
                .equalTo("project_user_id", "$projectId-$userId")
                .findFirst()
            if (user != null && projectUser != null) {
                // The team folder needs both its folder id and the organisation manage token. If
                // either is missing, the personal folder is tried, with the user's own token or
                // else the organisation token.
                if (!projectUser.orgDropBoxFolderId.isNullOrEmpty() && !user.dropboxOrgManageToken.isNullOrEmpty()) {
                    // 組織のチームフォルダ
                    token = user.dropboxOrgManageToken
                    folderId = projectUser.orgDropBoxFolderId
                    isTeamFolder = true
                } else if (!projectUser.dropBoxFolderId.isNullOrEmpty()) {
                    token = if (!user.dropboxToken.isNullOrEmpty()) user.dropboxToken else user.dropboxOrgToken
                    folderId = projectUser.dropBoxFolderId
                }
            }
        } finally {
            realm.close()
        }
        if (token.isNullOrEmpty() || folderId.isNullOrEmpty()) {
            return DROPBOX_HOME
        }
        val name = fetchFolderName(token, folderId, isTeamFolder) ?: return DROPBOX_HOME
        // Uri.encode escapes the name for the path, e.g. "Site A" becomes "Site%20A".
        return DROPBOX_HOME + "/" + Uri.encode(name)
    }

    private fun fetchFolderName(token: String, folderId: String, isTeamFolder: Boolean): String? {
        val params = JSONObject()
        val path = if (isTeamFolder) {
            params.put("team_folder_ids", JSONArray().put(folderId))
            "team/team_folder/get_info"
        } else {
            params.put("path", folderId)
            "files/get_metadata"
        }
        // A stored token that already starts with "Bearer " is sent as it is; otherwise the prefix
        // is added.
        val request = Request.Builder()
            .url(DROPBOX_API + path)
            .header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token")
            .post(params.toString().toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val body = response.body?.string() ?: return null
            // The team endpoint answers with an array, and only its first entry is read. An empty
            // array gives null, and so the home page.
            val json = if (isTeamFolder) JSONArray(body).optJSONObject(0) else JSONObject(body)
            return json?.optString("name")?.takeIf { it.isNotEmpty() }
        }
    }

    companion object {
        private const val DROPBOX_API = "https://api.dropboxapi.com/2/"
        private const val DROPBOX_HOME = "https://www.dropbox.com/home"
    }
}
