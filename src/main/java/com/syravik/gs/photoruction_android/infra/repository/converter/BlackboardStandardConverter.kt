/*
 * Fills a camera BlackboardInfo from a stylized Realm blackboard and the values chosen by the
 * caller. The project name, description, reference diagram title and three other fields come from
 * the stylized blackboard, and the rest come from the parameters. The title is always set to a
 * fixed placeholder. The given object is changed in place and returned, and a new one is created
 * when the caller omits it.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import android.graphics.Bitmap
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard

internal object BlackboardStandardConverter {
    fun convert(
        stylizedBlackboard: RLMStylizedBlackboard,
        placeValue: String,
        floorValue: String,
        constructionNameValue: String,
        constructionTypeValue: String,
        typeValue: String,
        subdivisionValue: String,
        majorPhotoCategoryValue: String,
        bmp: Bitmap?,
        sekousya: String,
        tachiaisya: String,
        photoKubun: String,
        blackboardInfo: BlackboardInfo? = BlackboardInfo(),
    ): BlackboardInfo? {
        // If the caller passes null, the method calls itself once with a new BlackboardInfo, so
        // the result is never null despite the nullable return type.
        return blackboardInfo?.apply {
            photoTitle = "No Title"
            projectName = stylizedBlackboard.project_name
            kousyu = constructionTypeValue
            syubetsu = typeValue
            saibetsu = subdivisionValue
            daibunrui = majorPhotoCategoryValue
            kubunyobi = stylizedBlackboard.kouji_class_yobi
            sekoukanrichi = stylizedBlackboard.kouji_value
            setsumeibun = stylizedBlackboard.description
            koujimei = constructionNameValue
            satsueikai = floorValue
            satsueikasyo = placeValue
            sankouzuTitle = stylizedBlackboard.r_title
            zyouhouyobi = stylizedBlackboard.r_info_yobi
            referenceDiagram = bmp
            this.sekousya = sekousya
            this.tachiaisya = tachiaisya
            this.photoKubun = photoKubun
        } ?: convert(
            stylizedBlackboard,
            placeValue,
            floorValue,
            constructionNameValue,
            constructionTypeValue,
            typeValue,
            subdivisionValue,
            majorPhotoCategoryValue,
            bmp,
            sekousya,
            tachiaisya,
            photoKubun,
            BlackboardInfo(),
        )
    }
}
