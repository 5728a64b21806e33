package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.OrganizationJson
import com.syravik.gs.photoruction_android.data.db.room.entity.Organization

/**
 * Organization のコンバータ
 * API 応答を Organization モデルを変換する
 * Organization モデルは Room の Entity でもある
 */
object OrganizationConverter {
    /**
     * OrganizationJson を Organization モデルに変換する
     * @param json OrganizationJson からなるリスト
     * @return Organization からなるリスト
     */
    fun converter(json: List<OrganizationJson>): List<Organization> {
        return json.map {
            // The entity id comes from uniqueId, while orgId is kept in its own field. The output
            // keeps the input order and size, and an empty list gives an empty list.
            Organization(
                uniqueId = it.uniqueId,
                orgId = it.orgId,
                userId = it.userId,
                companyName = it.companyName,
                kindCode = it.kindCode,
            )
        }
    }
}
