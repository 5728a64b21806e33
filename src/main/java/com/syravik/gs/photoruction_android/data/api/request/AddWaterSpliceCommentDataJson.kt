/*
 * JSON payload for a comment on a splice, identified by user, splice and check-item result ids.
 * Unlike the photo payload, every field is non-null.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class AddWaterSpliceCommentDataJson (

    @field:Json(name="id")
    val id:String,
    @field:Json(name="user_id")
    val userId:String,
    @field:Json(name="user_name")
    val userName:String,
    @field:Json(name="splice_id")
    val spliceId:String,
    @field:Json(name="comment")
    val comment:String,
    @field:Json(name="splice_check_item_result_id")
    val spliceCheckItemResultId:String,

)
