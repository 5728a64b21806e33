/*
 * Screen navigation actions that an implementer provides after the login check.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

interface ScreenTransition {
    /** サインイン画面へ遷移 */
    fun moveToSignIn()

    /** 案件一覧画面へ遷移 */
    fun moveToProjectList()

    /** 同期案件画面へ遷移 */
    fun moveToProjectPage()
}
