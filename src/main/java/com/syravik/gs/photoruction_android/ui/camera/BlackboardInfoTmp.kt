/*
 * Carries a blackboard info object along with axis and floor strings from plan and inspection
 * input, and merges those strings into it. fetchAxis copies non-empty X/Y values into xtoori and
 * ytoori. isDifferenceFloor and loadFloorIfNeeded both prefer floorAtInspection over floorAtPlan.
 * loadFloorIfNeeded overwrites satsueikai with that preferred floor, so isDifferenceFloor sees the
 * original value only if it runs first.
 */
package com.syravik.gs.photoruction_android.ui.camera

import com.syravik.gs.photoruction_android.camera.BlackboardInfo

data class BlackboardInfoTmp(
    var blackboardInfo: BlackboardInfo?,
    var xAxisAtPlan: String? = null,
    var yAxisAtPlan: String? = null,
    var floorAtPlan: String? = null,
    var floorAtInspection: String? = null,
) {
    fun fetchAxis() {
        // X軸座標
        if (!xAxisAtPlan.isNullOrEmpty()) {
            blackboardInfo?.xtoori = xAxisAtPlan
        }
        // Y軸座標
        if (!yAxisAtPlan.isNullOrEmpty()) {
            blackboardInfo?.ytoori = yAxisAtPlan
        }
    }

    /**
     * Returns false when satsueikai is null or empty. With floorAtInspection "2F" and satsueikai
     * "3F" it returns true, and floorAtPlan is not consulted.
     */
    fun isDifferenceFloor(): Boolean {
        // ・A:（撮影会入力（XML）「撮影会」パラメータ、且つ、基礎情報（台帳情報）「撮影会」パラメータ）＞ 且つ、A≠基礎情報（台帳情報）「階」パラメータ
        if (!floorAtInspection.isNullOrEmpty()) {
            if (!blackboardInfo?.satsueikai.isNullOrEmpty()
                && blackboardInfo?.satsueikai != floorAtInspection
            ) {
                return true
            }
        } else if (
            // ・B:（撮影会入力（XML）「撮影会」パラメータ、且つ、基礎情報（台帳情報）「撮影会」パラメータ）＞ 且つ、B≠基礎情報（台帳情報）「階」パラメータ
            !blackboardInfo?.satsueikai.isNullOrEmpty() &&
            !floorAtPlan.isNullOrEmpty() &&
            blackboardInfo?.satsueikai != floorAtPlan
        ) {
            return true
        }
        return false
    }

    fun loadFloorIfNeeded() {
        //・基礎情報（台帳情報）「撮影会」パラメータ　＜＞　撮影会入力（XML）「撮影会」パラメータ
        //・基礎情報（台帳情報）「階」パラメータ　＜＞　撮影会入力（XML）「撮影会」パラメータ
        if (!floorAtInspection.isNullOrEmpty()) {
            blackboardInfo?.satsueikai = floorAtInspection
        } else if (!floorAtPlan.isNullOrEmpty()) {
            blackboardInfo?.satsueikai = floorAtPlan
        }
    }
}
