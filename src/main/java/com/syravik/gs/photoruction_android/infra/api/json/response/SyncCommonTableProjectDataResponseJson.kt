/*
 * Project row from a common-table sync: a mutable id, read from the id key, plus the blackboard
 * template id.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

data class SyncCommonTableProjectDataResponseJson(
    var id: Int,

    @Json(name = "blackboard_template_id")
    val blackboardTemplateId: Int

)
