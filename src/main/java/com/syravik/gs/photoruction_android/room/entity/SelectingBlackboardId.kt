/*
 * Value key of a project user id, a blackboard kind and a store id, compared field by field.
 */
package com.syravik.gs.photoruction_android.room.entity

data class SelectingBlackboardId(
    val projectUserId: String,
    val blackboardKind: Int,
    val blackboardStoreId: String
)
