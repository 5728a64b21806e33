/*
 * Wraps a blackboard's string ID in one of three subclasses, so the ID's kind travels with it and
 * a when over BlackboardId can cover all kinds without an else.
 */
package com.syravik.gs.photoruction_android.ui.camera

/** 選択中の黒板のID。種類（定型・履歴・レイアウト）ごとに別の型 */
sealed class BlackboardId {
    abstract val value: String
}

/** 定型黒板（REALMBBStylized）のID */
data class StandardBlackboardId(override val value: String) : BlackboardId()

/** 黒板レイアウト（Room BlackboardLayout）のID */
data class TypeBlackboardId(override val value: String) : BlackboardId()

/** 黒板履歴（RLMBBHistory）のID */
data class HistoryBlackboardId(override val value: String) : BlackboardId()
