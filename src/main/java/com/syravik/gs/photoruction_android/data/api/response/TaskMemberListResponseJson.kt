package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Members of the project who can be assigned to a task ("api/ios/get/task_members_list").
 */
data class TaskMemberListResponseJson(
    @Json(name = "result") val result: String,
    @Json(name = "data") val data: List<TaskMemberJson>
)

data class TaskMemberJson(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "sort") val sort: Int = 0
)
