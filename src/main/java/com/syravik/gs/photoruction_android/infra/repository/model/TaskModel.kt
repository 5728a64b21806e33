/*
 * Holds one task's fields as a single immutable value, with its comments and checklists carried as
 * optional Realm lists alongside plain strings, numbers and flags. As a data class, it gets
 * generated equality, hashing, copy and component functions built from every constructor
 * parameter.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import io.realm.RealmList

/**
 * Parameters without defaults, including nullable ones such as parentId, chartId and numericLabel,
 * must be passed when constructing. Every property is a val, so copy() is the way to change a
 * field.
 */
data class TaskModel(
    val id: String,
    val userId: String,
    val planId: String,
    val layerId: String,
    val parentId: String?,
    val status: Int,
    val taskType: Int,
    val type: String,
    val properties: String,
    val geometry: String,
    val xPoint: Float,
    val yPoint: Float,
    val title: String,
    val endAt: String,
    val createdAt: String,
    val updatedAt: String,
    val members: String,
    val categoryId: String,
    val comments: RealmList<RLMTaskComment>? = null,
    val checklists: RealmList<RLMTaskCheckList>? = null,
    val blackboardId: String,
    val subCompanyId: String,
    val roomId: String,
    val objectId: String,
    val problemId: String,
    val quantity: String = "-1",

    val note: String,

    val isInspection: Boolean = false,
    val chartContentId: String,
    val chartId: String?,

    val operation: Int? = null,
    val uploading: Boolean = false,

    val taskId: String? = null,

    val subCompanyName: String? = null,
    val roomName: String? = null,
    val objectName: String? = null,
    val problemName: String? = null,

    val numericLabel: String?
)
