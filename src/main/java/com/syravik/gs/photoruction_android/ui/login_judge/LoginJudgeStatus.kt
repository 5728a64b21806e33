/*
 * The three screens the app can open after the login check.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

enum class LoginJudgeStatus {
    LOGIN, PROJECT_LIST, PROJECT_PAGE
}
