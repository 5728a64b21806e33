/*
 * Models a reply holding only a list of labels, with no result field.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.syravik.gs.photoruction_android.infra.api.json.common.PhotoInfoLabelData

data class PhotoInfoLabelResponseJson(
    val labels: List<PhotoInfoLabelData>,
)
