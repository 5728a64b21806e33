/*
 * Unchecked exception that carries the API's parsed error body, which may be null.
 */
package com.syravik.gs.photoruction_android.infra.api

import com.syravik.gs.photoruction_android.infra.api.json.common.ErrorJson

data class PhotoructionApiException(
    val errorJson: ErrorJson?
) : RuntimeException()
