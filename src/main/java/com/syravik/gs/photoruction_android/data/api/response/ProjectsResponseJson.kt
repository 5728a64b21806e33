/*
 * Holds a projects API response: a result string plus its list of projects.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class ProjectsResponseJson(
    val result: String,
    val data: List<ProjectsResponse>
)
