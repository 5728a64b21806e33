/*
 * Decides whether a blackboard can be shown. Without a layout string, only the type is checked
 * against drawableTypes; with one, the layout must both parse and convert.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser

/** 表示できる黒板（レイアウトを読める、または既定黒板の種類）だけを残すための判定 */
object BlackboardFilter {
    /** BlackboardViewが描ける既定黒板と旧黒板の種類 */
    private val drawableTypes = setOf(
        1, 2, 3, 4, 5, 6,
        10300, 14100, 17600, 18500, 23100, 29600, 32200, 38300, 39000,
        46500, 53600, 53601, 54200, 54201, 54400,
    )

    fun filter(layout: String?, type: Int? = null): Boolean {
        // With a null or empty layout, type 4 gives true, while a null type or type 7 gives false.
        if (layout.isNullOrEmpty()) return type != null && type in drawableTypes
        // 読めても描画用に変換できないレイアウト（項目の欠けたJSONなど）は除く
        return try {
            BlackboardModelParser().parser(layout)?.let { BlackBoardLayoutConverter.convert(it) } != null
        } catch (e: Exception) {
            // Any exception from parsing or converting counts as not displayable instead of
            // propagating.
            false
        }
    }
}
