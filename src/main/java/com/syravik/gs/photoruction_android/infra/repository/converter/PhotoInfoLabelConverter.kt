/*
 * Maps API photo info label data one to one into PhotoInfoLabel Room entities. Every field is
 * copied to the field of the same name, with no defaults or checks.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.PhotoInfoLabelData
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel

object PhotoInfoLabelConverter {
    /**
     * PhotoInfoLabel のコンバータ
     * API 応答を PhotoInfoLabel モデルを変換する
     * PhotoInfoLabel モデルは Room のEntity でもある
     * @param data PhotoInfoLabel からなるリスト
     * @return PhotoInfoLabel からなるリスト
     */
    fun converter(data: List<PhotoInfoLabelData>): List<PhotoInfoLabel> {
        // The output keeps the input's order and length, and an empty list gives an empty list. No
        // value is defaulted or validated, so whatever the API data holds reaches the entity
        // unchanged.
        return data.map {
            PhotoInfoLabel(
                id = it.id,
                bbType = it.bbType,
                pictureTitle = it.pictureTitle,
                pictureType = it.pictureType,
                kousyu = it.kousyu,
                syubetsu = it.syubetsu,
                saibetsu = it.saibetsu,
                satsueidate = it.satsueidate,
                daibunrui = it.daibunrui,
                kubunyobi = it.kubunyobi,
                sekoukanrichi = it.sekoukanrichi,
                setsumeibun = it.setsumeibun,
                sekousya = it.sekousya,
                tachiaisya = it.tachiaisya,
                koujimei = it.koujimei,
                satsueikai = it.satsueikai,
                xAxis = it.xAxis,
                yAxis = it.yAxis,
                satsueikasyo = it.satsueikasyo,
                sankouzu = it.sankouzu,
                sankouzuTitle = it.sankouzuTitle,
                zyouhouyobi = it.zyouhouyobi,
            )
        }
    }
}
