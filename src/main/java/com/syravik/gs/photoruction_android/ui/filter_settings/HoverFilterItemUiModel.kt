/*
 * Holds one hovered filter item's id, name and three (y, height) pairs, each left at (-1F, -1) to
 * mean unset. status reads which pairs are set to pick the current phase and is recomputed on
 * every read.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

data class HoverFilterItemUiModel(
    var id: String? = null,
    var name: String? = null,
    var startDimension: Pair<Float, Int> = Pair(-1F, -1),
    var moveDimension: Pair<Float, Int> = Pair(-1F, -1),
    var finishDimension: Pair<Float, Int> = Pair(-1F, -1)
) {
    /**
     * A pair counts as set unless it equals (-1F, -1) exactly, so (-1F, 120) counts as set.
     */
    private fun hasStartDimension() = startDimension != Pair(-1F, -1)
    private fun hasMoveDimension() = moveDimension != Pair(-1F, -1)
    private fun hasFinishDimension() = finishDimension != Pair(-1F, -1)

    /**
     * 今持っているDimensionからどのステータスかを割り出す
     */
    val status: HoverFilterItemUiStatus
        get() = when {
            // Start のみ
            hasStartDimension() && !hasMoveDimension() && !hasFinishDimension() -> {
                Start
            }
            // Start と Move のみ
            hasStartDimension() && hasMoveDimension() && !hasFinishDimension() -> {
                // Equal pairs, for example both (300F, 120), give StandBy; any difference gives
                // Working.
                if (startDimension == moveDimension) StandBy else Working
            }
            // Start と Move と Finish がある
            hasStartDimension() && hasMoveDimension() && hasFinishDimension() -> {
                Finish
            }
            else -> None
        }
}
