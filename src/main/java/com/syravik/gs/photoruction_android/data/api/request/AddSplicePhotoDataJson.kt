package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class AddSplicePhotoDataJson(
    @Json(name="id")
    val id:String,
    @Json(name="user_id")
    val userId: String,
    @Json(name="user_name")
    val userName: String,
    @Json(name="splice_id")
    val spliceId: String,
    @Json(name="photo_id")
    val photoId: String,
    @Json(name="splice_check_item_result_id")
    val spliceCheckItemResultId: String,
    @Json(name="photo_data")
    val photoData: PhotoDataJson?
)
