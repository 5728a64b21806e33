/*
 * JSON payload for one photo attached to a splice. It names the user, splice, photo and check-item
 * result by string ids, and may carry nested photo data.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class AddSplicePhotoDataJson(
    @field:Json(name="id")
    val id:String,
    @field:Json(name="user_id")
    val userId: String,
    @field:Json(name="user_name")
    val userName: String,
    @field:Json(name="splice_id")
    val spliceId: String,
    @field:Json(name="photo_id")
    val photoId: String,
    @field:Json(name="splice_check_item_result_id")
    val spliceCheckItemResultId: String,
    @field:Json(name="photo_data")
    val photoData: PhotoDataJson?
)
