/*
 * Unchecked exception that carries the parsed add-water error body, which may be null.
 */
package com.syravik.gs.photoruction_android.infra.api

import com.syravik.gs.photoruction_android.unsent.support.ErrorJsonAddWater

data class PhotoructionAddWaterApiException(
    val errorJsonWater: ErrorJsonAddWater?
) : RuntimeException()
