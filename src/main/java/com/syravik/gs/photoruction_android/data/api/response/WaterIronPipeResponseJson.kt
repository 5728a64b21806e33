/*
 * Wraps the API's optional list of iron pipe records found under the water_iron_pipe key.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class WaterIronPipeResponseJson (
    @field:Json(name = "water_iron_pipe") val waterIronPipe: List<CreateIronPipeDataResponseJson>?
)
