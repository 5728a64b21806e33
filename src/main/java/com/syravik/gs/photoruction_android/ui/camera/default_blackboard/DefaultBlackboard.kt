/*
 * Holds the TextPaint shared by the built-in blackboard layouts and builds the merged text of
 * their camera cells from BlackboardInfo, dropping null or empty fields. Workplace parts are
 * joined with spaces, and the other groups with newlines.
 */
package com.syravik.gs.photoruction_android.ui.camera.default_blackboard

import android.text.TextPaint
import com.syravik.gs.photoruction_android.camera.BlackboardInfo

/**
 * 既定黒板で共通の描画設定と、撮影時に複数項目をまとめて1セルに出す文字列
 */
object DefaultBlackboard {
    /** 罫線とセルの共通ペイント（色と太さ・サイズは描画時に設定される） */
    val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /** 工事場所：撮影階 X通り Y通り 撮影箇所（空の項目は飛ばす） */
    fun getWorkplace(info: BlackboardInfo): String =
        listOf(info.satsueikai, info.xtoori, info.ytoori, info.satsueikasyo)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(" ")

    /** 工種・種別・細別・施工管理値を1行ずつ */
    fun getConstructionInfoWithConstructionType(info: BlackboardInfo): String =
        joinLines(info.kousyu, info.syubetsu, info.saibetsu, info.sekoukanrichi)

    /** 工事場所のあとに工種・種別・細別・施工管理値 */
    fun getConstructionInfoWithConstructionTypeAndWorkplace(info: BlackboardInfo): String =
        joinLines(getWorkplace(info), info.kousyu, info.syubetsu, info.saibetsu, info.sekoukanrichi)

    /** 工種は別のセルにあるレイアウト用：工事場所・種別・細別・施工管理値 */
    fun getConstructionInfoAndWorkplace(info: BlackboardInfo): String =
        joinLines(getWorkplace(info), info.syubetsu, info.saibetsu, info.sekoukanrichi)

    /**
     * Example: 1F X1, null, an empty string and A give 1F X1, a newline, then A. An empty result
     * from getWorkplace is dropped as well, so no blank first line appears.
     */
    private fun joinLines(vararg values: String?): String =
        values.filterNot { it.isNullOrEmpty() }.joinToString("\n")
}
