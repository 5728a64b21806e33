/*
 * Wraps the standard blackboard search keyword as one value.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

data class StandardBlackboardSearchModel(
    val searchKeyword: String
)
