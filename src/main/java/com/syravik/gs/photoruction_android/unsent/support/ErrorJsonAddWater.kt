package com.syravik.gs.photoruction_android.unsent.support

import com.squareup.moshi.Json

/**
 * Error reply of an iron pipe add: one entry per rejected pipe, each with its error code.
 */
data class ErrorJsonAddWater(
    @field:Json(name = "result") val result: String?,
    @field:Json(name = "data") val data: ErrorDataAddWater?
)

data class ErrorDataAddWater(
    @field:Json(name = "water_iron_pipe_error") val waterIronPipeError: List<ErrorDataWater?>?
)
