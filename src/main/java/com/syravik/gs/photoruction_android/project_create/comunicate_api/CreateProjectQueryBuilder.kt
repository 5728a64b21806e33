/*
 * Holds the fields of a project-creation request and turns them into a string map for the request
 * body, leaving out every field that is empty.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

data class CreateProjectQueryBuilder(
    val mailAddress : String = "",
    val password : String = "",
    val userId : String = "",
    val uuid : String = "",
    val projectName : String = "",
    val os : String = "",
    val appVersion : String = ""
    , var projectType : String = ""
) {
    /**
     * Builds a new map on each call and adds each non-empty field under its own key, so
     * all-default values give an empty map; for example, setting only uuid and os gives two
     * entries.
     */
    fun toQueryMap(): HashMap<String, String> {
        val ret = HashMap<String, String>()
        if (mailAddress.isNotEmpty()) ret["user_email"] = mailAddress
        if (password.isNotEmpty()) ret["user_pass"] = password
        if (userId.isNotEmpty()) ret["user_id"] = userId
        if (uuid.isNotEmpty()) ret["uuid"] = uuid
        if (os.isNotEmpty()) ret["os"] = os
        if (projectName.isNotEmpty()) ret["project_name"] = projectName
        if (appVersion.isNotEmpty()) ret["appVersion"] = appVersion
        if (projectType.isNotEmpty()) {
            ret["project_type"] = projectType
        }
        return ret
    }
}
