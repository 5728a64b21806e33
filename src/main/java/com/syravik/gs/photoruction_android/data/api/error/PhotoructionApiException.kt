/*
 * Unchecked exception carrying the parsed error body, which may be null.
 */
package com.syravik.gs.photoruction_android.data.api.error

data class PhotoructionApiException(
    val errorJson: ErrorJson?,
) : RuntimeException()
