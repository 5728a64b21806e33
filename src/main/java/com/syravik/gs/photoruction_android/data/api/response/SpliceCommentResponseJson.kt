/*
 * Holds one comment on a splice, parsed from JSON, with its author's id and name and an optional
 * attached photo object.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * userId is a String while spliceId is a Long; only updated_at is a required string here, and the
 * photo fields and check item result link may be absent.
 */
data class SpliceCommentResponseJson(
    @field:Json(name = "id")
    val id: Long,
    @field:Json(name = "user_id")
    val userId: String,
    @field:Json(name = "user_name")
    val userName: String?,
    @field:Json(name = "comment")
    val comment: String?,
    @field:Json(name = "photo_id")
    val photoId: String?,
    @field:Json(name = "splice_id")
    val spliceId: Long,
    @field:Json(name = "photo")
    val photo: CommentPhotoDataResponseJson?,
    @field:Json(name = "splice_check_item_result_id")
    val spliceCheckItemResultId: Long?,
    @field:Json(name = "updated_at")
    val updated_at: String
)
