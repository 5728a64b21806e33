/*
 * Restarts the app: createIntent records the calling process's ID in the Intent, and onCreate
 * kills that process, launches LoginJudgeActivity as the root of a new, cleared task, finishes
 * itself and last kills its own process. The steps depend on this order, because the caller's pid
 * must be captured before this screen starts.
 */
package com.syravik.gs.photoruction_android.ui.restart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity

/**
 * 再起動画面
 */
class RestartActivity : AppCompatActivity() {

    companion object {

        // メインプロセスのIdを保存するキー
        private const val EXTRA_MAIN_PID = "RestartActivity.main_pid"

        /**
         * Intentの生成
         * @param context コンテキスト
         * @return Intent
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, RestartActivity::class.java)
            // フラグを設定
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The caller's process ID, read back in onCreate as the process to stop.
            intent.putExtra(EXTRA_MAIN_PID, Process.myPid())
            return intent
        }
    }

    /**
     * 生成
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // メインプロセスのIDを取得
        val mainPid = intent.getIntExtra(EXTRA_MAIN_PID, -1)
        // メインプロセスを停止
        Process.killProcess(mainPid)

        // アプリを再起動
        val startIntent = Intent(applicationContext, LoginJudgeActivity::class.java)
        // 再起動後Intentのaction設定
        startIntent.action = Intent.ACTION_MAIN
        startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The new task is started before finish and the final killProcess, since nothing after
        // killing this process runs.
        applicationContext.startActivity(startIntent)

        // この画面を終了
        finish()

        // このプロセスを停止
        Process.killProcess(Process.myPid())
    }
}
