/*
 * Serializable task fields, including plan, layer, axis and point values, so the data can be
 * passed in a Bundle.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import java.io.Serializable

data class TaskData (
    var id: String,
    var planId: String?,
    var layerId: String?,
    val xAxis: String?,
    val yAxis: String?,
    val xPoint: Float,
    val yPoint: Float,
    val blackboardId: String?,
) : Serializable
