package com.syravik.gs.photoruction_android.data.api.entity

import java.io.Serializable

/**
 * Response of the chart (process flow) list: "data" holds one row per chart.
 */
data class ProcessFlowEntity(
    var result: String? = null,
    var data: ArrayList<ProcessFlowData> = arrayListOf()
) : Serializable {

    /**
     * One chart. start_on / end_on are dates ("yyyy-MM-dd"); holidays lists the dates the chart
     * skips.
     */
    data class ProcessFlowData(
        var id: String? = null,
        var title: String? = null,
        var start_on: String? = null,
        var end_on: String? = null,
        var user_name: String? = null,
        var created_at: String? = null,
        var updated_at: String? = null,
        var holidays: List<String>? = null
    ) : Serializable
}
