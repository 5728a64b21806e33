/*
 * Builds the launch screen on whatever account data is stored and reports which activity it
 * starts. With no stored user it goes to sign-in. With only a user id it goes to the project list.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start routes by what is stored. */
@RunWith(RobolectricTestRunner::class)
class LoginJudgeActivityTest {

    private fun startedBy(): String? {
        val activity = shadowOf(Robolectric.buildActivity(LoginJudgeActivity::class.java).setup().get())
        // The status is read off the main thread; wait until the screen starts the next one.
        SyncedProject.waitFor { activity.peekNextStartedActivity() != null }
        // Null if nothing was started before waitFor stopped, which makes the callers'
        // assertEquals fail.
        return activity.nextStartedActivity?.component?.className
    }

    @Test
    fun noStoredAccountGoesToSignIn() {
        assertEquals(SignInActivity::class.java.name, startedBy())
    }

    /**
     * This test has no Downloaded rule, so only the user id is stored and no project is synced.
     */
    @Test
    fun storedUserWithoutSyncedProjectGoesToProjectList() {
        (RuntimeEnvironment.getApplication() as PhotoructionApplication).container.accountManager.putUserId(1)
        assertEquals(ProjectListActivity::class.java.name, startedBy())
    }
}
