/*
 * Copies the layout and field values from a stored blackboard history record when it is built.
 * isDifferentBlackBoard then compares them with the blackboard now being used and reports whether
 * any of them changed.
 */
package com.syravik.gs.photoruction_android.model

import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory

/**
 * Class to check if there is any changes in Blackboard in Camera Screen
 */
class BlackboardHistoryItem(rlmbbHistory: RLMBBHistory) {

    var userId: String?
    var projectId: String?
    private var layout: String?
    private var ppValue: String? // 撮影箇所
    private var floorValue: String? // 撮影階
    private var xValue: String? // X通り芯
    private var yValue: String? // Y通り芯
    private var ktValue: String? // 工種
    private var kcValue: String? // 種別
    private var ksValue: String? // 細別
    private var koujiValue: String? // 施工管理値

    init {
        this.userId = rlmbbHistory.userId
        this.projectId = rlmbbHistory.projectId
        this.layout = rlmbbHistory.layout
        this.ppValue = rlmbbHistory.ppValue
        this.floorValue = rlmbbHistory.floorValue
        this.xValue = rlmbbHistory.getxValue()
        this.yValue = rlmbbHistory.getyValue()
        this.ktValue = rlmbbHistory.ktValue
        this.kcValue = rlmbbHistory.kcValue
        this.ksValue = rlmbbHistory.ksValue
        this.koujiValue = rlmbbHistory.koujiValue
    }

    /**
     * Check if BlackboardLayout or any values were change
     */
    fun isDifferentBlackBoard(data: BlackboardInfo?, blackboardLayoutJson: String?): Boolean {
        // With no blackboard data there is nothing to compare, so the result is false, even if the
        // reference bitmap changed.
        data ?: return false
        var chk = false
        // A value that is null in the history is skipped and never counts as a change. For
        // example, ppValue null against satsueikasyo "A" is no change, but ppValue "A" against
        // null is a change.
        if (layout != null && layout != blackboardLayoutJson) chk = true
        if (ppValue != null && ppValue != data.satsueikasyo) chk = true
        if (floorValue != null && floorValue != data.satsueikai) chk = true
        if (xValue != null && xValue != data.xtoori) chk = true
        if (yValue != null && yValue != data.ytoori) chk = true
        if (ktValue != null && ktValue != data.kousyu) chk = true
        if (kcValue != null && kcValue != data.syubetsu) chk = true
        if (ksValue != null && ksValue != data.saibetsu) chk = true
        if (koujiValue != null && koujiValue != data.sekoukanrichi) chk = true
        // The result is true if any field differs or the reference bitmap changed. The !! needs
        // isRefBitmapChanged to be set, or it throws NullPointerException.
        return data.isRefBitmapChanged!! || chk
    }
}
