/*
 * The @Before step writes a signed-in state into the account manager and the default Realm, and
 * these tests run ErrorHandlingUtils.handleError against it. Each case calls handle(), which runs
 * the handler with project "12" and user "5" and idles the main looper. It returns the next
 * started activity, or null if none started. The assertions then read the same account manager and
 * Realm tables to see which stored values each code removed.
 */
package com.syravik.gs.photoruction_android

import android.content.Intent
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * ErrorHandlingUtils on each error code family the server stand-in answers: login_error (wrong password),
 * do_not_project / not_participation (project access), failed_two_step_auth (PIN), and codes the app has no
 * reaction for (not_enough_license, invalid_parameter, not_found), which are only reported.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingUtilsTest {
    /**
     * The Application is looked up on every access, so it always belongs to the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication
    private val account get() = app.container.accountManager

    @Before
    fun signedInToProject() {
        // User 5 and project 12 match the "5" and "12" that handle() passes, so the handler acts
        // on this state.
        account.putUserId(5)
        account.putProjectId(12)
        account.putEmail("demo@example.com")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // copyToRealmOrUpdate updates a row with an existing primary key instead of
                // failing on the duplicate.
                it.copyToRealmOrUpdate(RLMUser().apply { id = 5; email = "demo@example.com" })
                it.copyToRealmOrUpdate(RLMProjectUser().apply { projectUserId = "12-5"; projectId = 12; userId = 5 })
                it.copyToRealmOrUpdate(RLMSyncProject().apply { setProject_user_id("12-5"); setProject_id("12"); setUserId("5") })
            }
        }
    }

    /**
     * isSignIn defaults to false. The result is null when the handler started no activity.
     */
    private fun handle(code: String?, isSignIn: Boolean = false): Intent? {
        ErrorHandlingUtils.handleError(app, code, "12", "5", isSignIn)
        // Without idling, toasts and activity starts posted to the main looper are not yet visible
        // to the checks.
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Setup stores one project user, so a count of 1 means it was kept and 0 means it was removed.
     */
    private fun projectUserCount() = Realm.getDefaultInstance().use { it.where(RLMProjectUser::class.java).count() }

    @Test
    fun loginErrorSignsOutToSignInButOnSignInScreenOnlyTellsTheUser() {
        // On the sign-in screen the same code only shows a toast: no activity starts and user 5
        // stays signed in.
        assertNull(handle("login_error", isSignIn = true))
        assertEquals(app.getString(R.string.toast_mistake_email_or_pass_message), ShadowToast.getTextOfLatestToast())
        assertEquals(5, account.userId)

        val intent = handle("login_error")!!
        assertEquals(SignInActivity::class.java.name, intent.component!!.className)
        assertEquals("common_error_handling", intent.getStringExtra("common_error_handling"))
        // The flags are masked so that extra flags on the intent do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        // An empty email and a user id other than 5 show the account was cleared, without fixing
        // the new id.
        assertEquals("", account.userEmail)
        assertEquals(false, account.userId == 5)
    }

    @Test
    fun notParticipationDropsTheProjectUserAndReturnsToProjectList() {
        val intent = handle("not_participation")!!
        assertEquals(ProjectListActivity::class.java.name, intent.component!!.className)
        assertEquals("not_participation_error", intent.getStringExtra("not_participation_error"))
        assertEquals(0L, projectUserCount())
        assertEquals(5, account.userId)
    }

    @Test
    fun doNotProjectDropsTheProjectCacheButKeepsTheProjectUser() {
        val intent = handle("do_not_project")!!
        assertEquals(ProjectListActivity::class.java.name, intent.component!!.className)
        assertEquals("do_not_project_error", intent.getStringExtra("do_not_project_error"))
        Realm.getDefaultInstance().use { assertEquals(0L, it.where(RLMSyncProject::class.java).equalTo("project_user_id", "12-5").count()) }
        assertEquals(1L, projectUserCount())
    }

    @Test
    fun failedTwoStepAuthDropsTheLoginAndGoesToSignIn() {
        val intent = handle("failed_two_step_auth")!!
        assertEquals(SignInActivity::class.java.name, intent.component!!.className)
        assertEquals(0L, projectUserCount())
        assertEquals(false, account.userId == 5)
    }

    @Test
    fun codesWithoutReactionAndEmptyCodeChangeNothing() {
        // The list includes empty and null codes. Passing the code as assertNull's message names
        // the one that fails.
        listOf("not_enough_license", "invalid_parameter", "not_found", "", null).forEach { code ->
            assertNull(code, handle(code))
        }
        // These are checked once after all five calls, so none of the calls may have signed out or
        // dropped the project user.
        assertEquals(5, account.userId)
        assertEquals(1L, projectUserCount())
    }
}
