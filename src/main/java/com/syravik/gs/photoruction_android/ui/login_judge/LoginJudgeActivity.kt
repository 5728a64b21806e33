/*
 * Decides the first screen at launch. It first migrates stored account data, then asks
 * LoginJudgeViewModel for the login status. On a non-null status it starts sign-in, the project
 * list or MainActivity in a new task, then finishes. For the two signed-in outcomes it also sends
 * the user id and requests analytics data, whose LiveData then feeds sendFirebaseUserProperty.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity

/**
 * 起動画面。ログイン状態を判定し、サインイン・案件一覧・同期案件のいずれかへ遷移する。
 * It has no layout of its own and finishes once the next screen is started.
 */
class LoginJudgeActivity : AppCompatActivity(), ScreenTransition {

    private val viewModel: LoginJudgeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 旧形式で保存されたアカウント情報を暗号化領域へ移行する (移行済みなら何もしない)
        viewModel.migrateSecureData()

        // Each analytics data value is passed on to Firebase as user properties as soon as it
        // arrives.
        viewModel.firebaseAnalyticsData.observe(this) { analyticsData ->
            viewModel.sendFirebaseUserProperty(analyticsData)
        }
        viewModel.loginJudgeStatus.observe(this) { status ->
            when (status) {
                LoginJudgeStatus.LOGIN -> moveToSignIn()
                LoginJudgeStatus.PROJECT_LIST -> {
                    sendAnalyticsUser()
                    moveToProjectList()
                }
                LoginJudgeStatus.PROJECT_PAGE -> {
                    sendAnalyticsUser()
                    moveToProjectPage()
                }
                // A null status starts nothing and keeps this screen open.
                null -> return@observe
            }
            // Each non-null status finishes this screen after starting the next one.
            finish()
        }
        viewModel.checkLoginStatus()
    }

    /**
     * Only a signed-in user is sent to Firebase; the user properties follow once they are read.
     */
    private fun sendAnalyticsUser() {
        viewModel.sendUserIdForFirebase()
        viewModel.fetchFirebaseAnalyticsData()
    }

    override fun moveToSignIn() {
        startActivity(Intent(applicationContext, SignInActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun moveToProjectList() {
        startActivity(Intent(applicationContext, ProjectListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun moveToProjectPage() {
        startActivity(Intent(applicationContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
