/*
 * Defines the closed set of one-shot events the others screen can signal: moving to one of its
 * sub-pages or a web view, checking the policy for five features, and showing an invalid-policy
 * snackbar. Most cases are payload-free singletons; only folder navigation, the snackbar and the
 * web view carry data.
 */
package com.syravik.gs.photoruction_android.ui.main.others.screen

import com.syravik.gs.photoruction_android.ui.main.others.OnlineStorageAccess

/**
 * Because the interface is sealed, the compiler knows every case, so a when over UiEvent can be
 * exhaustive without an else branch, and adding a case breaks such expressions until they handle
 * it.
 */
sealed interface UiEvent {

    /**
     * プロジェクト情報ページへ遷移
     */
    object NavigateToProjectInformation : UiEvent

    /**
     * チャートページへ遷移
     */
    object NavigateToChart : UiEvent

    /**
     * 検査ページへ遷移
     */
    object NavigateToInspection : UiEvent

    /**
     * 共有ページへ遷移
     */
    object NavigateToShare : UiEvent

    /**
     * 帳票ページへ遷移
     */
    object NavigateToDocument : UiEvent

    /**
     * フォルダページへ遷移
     */
    data class NavigateToFolder(
        val onlineStorageAccess: OnlineStorageAccess
    ) : UiEvent

    /**
     * BIMページへ遷移
     */
    object NavigateToBim : UiEvent

    /**
     * Waterページへ遷移
     */
    object NavigateToWater : UiEvent

    /**
     * 検査のポリシーを確認
     */
    object CheckPolicyOfoInspection : UiEvent

    /**
     * チャートのポリシーを確認
     */
    object CheckPolicyOfoChart : UiEvent

    /**
     * 共有のポリシーを確認
     */
    object CheckPolicyOfoShare : UiEvent

    /**
     * 帳票のポリシーを確認
     */
    object CheckPolicyOfoDocument : UiEvent

    /**
     * フォルダのポリシーを確認
     */
    object CheckPolicyOfFolder : UiEvent

    /**
     * ポリシー無効のSnackBarを表示
     */
    data class ShowInvalidatedPolicySnackBar(
        val message: String
    ) : UiEvent

    /**
     * WebViewへ遷移
     */
    data class NavigateToWebView(
        val url: String, val tag: String
    ) : UiEvent

}
