/*
 * Unchecked exception that carries the parsed water error body, which may be null.
 */
package com.syravik.gs.photoruction_android.infra.api

import com.syravik.gs.photoruction_android.unsent.support.ErrorJsonWater

data class PhotoructionWaterApiException(
    val errorJsonWater: ErrorJsonWater?
) : RuntimeException()
