package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Members of the project who can be assigned to a task ("api/ios/get/task_members_list").
 */
data class TaskMemberListResponseJson(
    @field:Json(name = "result") val result: String,
    @field:Json(name = "data") val data: List<TaskMemberJson>
)

data class TaskMemberJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "sort") val sort: Int = 0
)
