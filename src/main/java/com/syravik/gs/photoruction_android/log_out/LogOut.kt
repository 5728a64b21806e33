/*
 * Signs the user out in three steps: it clears stored user data through the application
 * container's account manager, broadcasts a LOGOUT action, and then opens the sign-in screen in a
 * new task.
 */
package com.syravik.gs.photoruction_android.log_out

import android.content.Context
import android.content.Intent

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity

class LogOut(private val context: Context) {
    /**
     * Clear the stored user data and return to the sign-in screen
     */
    fun run() {
        // The cast needs the application to be a PhotoructionApplication, or it throws
        // ClassCastException.
        val container = (context.applicationContext as PhotoructionApplication).container
        container.accountManager.clearUserDataFromPref()
        // Broadcast logout
        val intent = Intent()
        intent.action = "LOGOUT"
        context.sendBroadcast(intent)
        context.startActivity(
            Intent(context, SignInActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes the old task's activities, so Back cannot reach
                // signed-in screens.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }
}
