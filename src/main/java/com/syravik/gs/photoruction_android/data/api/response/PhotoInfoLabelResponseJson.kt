/*
 * Wraps the list of label records found under the JSON "labels" key.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class PhotoInfoLabelResponseJson(
    val labels: List<PhotoInfoLabelData>
)
