/*
 * Moshi model for one comment on a splice, which may carry a photo and a checklist result item.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * userId is a String while spliceId is a Long; photoId, photo and spliceCheckItemResultId are
 * nullable, and updated_at keeps the JSON key as its name.
 */
data class SpliceCommentResponseJson(
    @Json(name = "id")
    val id: Long,

    @Json(name = "user_id")
    val userId: String,

    @Json(name = "user_name")
    val userName: String?,

    @Json(name = "comment")
    val comment: String?,

    @Json(name = "photo_id")
    val photoId: String?,

    @Json(name = "splice_id")
    val spliceId: Long,

    @Json(name = "photo")
    val photo: CommentPhotoDataResponseJson?,

    @Json(name = "splice_check_item_result_id")
    val spliceCheckItemResultId: Long?,

    @Json(name = "updated_at")
    val updated_at: String,
)
