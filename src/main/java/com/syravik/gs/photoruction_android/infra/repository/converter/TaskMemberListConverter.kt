/*
 * Copies each task member JSON entry, in input order, into a new RLMTaskMember holding its id,
 * name and sort.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember
import com.syravik.gs.photoruction_android.data.api.response.TaskMemberJson

object TaskMemberListConverter {
    /** タスク担当者候補をRealmのモデルへ (保存前の非管理オブジェクト) */
    fun converter(members: List<TaskMemberJson>): List<RLMTaskMember> =
        members.map {
            // Fields other than these three keep the values the no-argument constructor gives
            // them.
            RLMTaskMember().apply {
                id = it.id
                name = it.name
                sort = it.sort
            }
        }
}
