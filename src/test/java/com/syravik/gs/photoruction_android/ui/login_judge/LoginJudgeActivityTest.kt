package com.syravik.gs.photoruction_android.ui.login_judge

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 1: the start routes by what is stored. */
@RunWith(RobolectricTestRunner::class)
class LoginJudgeActivityTest {

    private fun startedBy(): String? {
        val activity = Robolectric.buildActivity(LoginJudgeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun noStoredAccountGoesToSignIn() {
        assertEquals(SignInActivity::class.java.name, startedBy())
    }

    @Test
    fun storedUserWithoutSyncedProjectGoesToProjectList() {
        (RuntimeEnvironment.getApplication() as PhotoructionApplication).container.accountManager.putUserId(1)
        assertEquals(ProjectListActivity::class.java.name, startedBy())
    }
}
