/*
 * Wraps a list reply: a result string next to the data array of ProjectsResponse items.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.syravik.gs.photoruction_android.infra.api.json.common.ProjectsResponse

data class ProjectsResponseJson(
    val result: String,
    val data: List<ProjectsResponse>
) {
}
