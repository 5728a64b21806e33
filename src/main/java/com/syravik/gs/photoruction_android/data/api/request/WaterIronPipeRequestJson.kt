/*
 * Wraps a nullable list of CreateIronPipeDataJson under the water_iron_pipe key.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class WaterIronPipeRequestJson(
    @field:Json(name = "water_iron_pipe") val waterIronPipe: List<CreateIronPipeDataJson>?,
)
