/*
 * Holds the result string and a list of blackboard layout models, one for each element of the data
 * array.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.syravik.gs.photoruction_android.infra.api.json.common.BlackboardLayoutResponseModel

data class BlackboardLayoutResponseJson(
    val result: String,
    val data: List<BlackboardLayoutResponseModel>

)
