/*
 * Robolectric tests that drive the settings screen against a stub server, one behaviour per test.
 * setUp starts the server and stores an account with user id 1, which the preference key and
 * history file names below depend on. Each test opens the activity with open(), scrolls to a row
 * with row() and taps it through SyncedProject. For rows that ask first, it accepts the dialog
 * with confirm(). The main looper is idled around taps and dialogs so that work posted by the
 * screen has run before anything is asserted.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import com.syravik.gs.photoruction_android.SyncedProject
import android.content.DialogInterface
import android.graphics.Color
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.io.File

/** The settings screen (opened from the project list) shows its rows' words, saves the resolution, clears the blackboard history, signs out; its profile reads. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.deviceWithoutBrowser(app)
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1); putEmail("demo@example.com"); putPassword("demo1234")
        }
    }

    /**
     * The isInitialized check keeps tearDown from throwing a second error when setUp failed before
     * the server was assigned.
     */
    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /**
     * setup() takes the activity through create, start and resume. Idling the looper afterwards
     * runs work the screen posted while starting.
     */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /** Scrolls the settings list to [id] as a user does, and checks that it is seen. */
    private fun row(activity: SettingsActivity, id: Int): android.view.View {
        val view = activity.findViewById<android.view.View>(id)
        // With immediate set to true, the parent scroll view jumps at once, so rows below the
        // first screen are on screen before the visibility check.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        return SyncedProject.seen(view)
    }

    private fun confirm() {
        // The first idle lets the tapped row show its dialog. The second lets the work posted by
        // the positive button finish.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun resolutionChoiceIsSavedForTheUser() {
        val activity = open()
        // every row shows its words
        for ((id, text) in listOf(R.id.layout_user_info to R.string.user_page_title, R.id.resolution_120mpx to R.string.settings_resolution_120mpx,
                R.id.resolution_300mpx to R.string.settings_resolution_300mpx, R.id.resolution_original to R.string.settings_resolution_original,
                R.id.sync_with_cellular to R.string.settings_sync_with_cellular, R.id.cache_onoff to R.string.settings_image_cache,
                R.id.clear_history to R.string.settings_clear_blackboard_history, R.id.layout_policy to R.string.settings_privacy_policy,
                R.id.layout_help_center to R.string.settings_help_center, R.id.inquiry_layout to R.string.alert_inquiry_title,
                R.id.layout_logout to R.string.settings_logout)) {
            // Each row must hold exactly one text, equal to its string resource.
            assertEquals(listOf(activity.getString(text)), SyncedProject.texts(row(activity, id)))
        }
        // The 120 mpx choice is checked before any tap.
        assertTrue(activity.findViewById<RadioButton>(R.id.resolution_120mpx).isChecked)
        SyncedProject.tap(row(activity, R.id.resolution_300mpx))
        ShadowLooper.idleMainLooper()
        // The key is prefixed with the user id, 1 from setUp. The default of 1 is returned when
        // nothing is stored under that key.
        assertEquals(Resolutions.Cals300Mpx.value, SharedPreferenceUtils.get(app, "1-SETTING_PHOTO_RESOLUTION", 1))
    }

    @Test
    fun profileTitlesAndValuesRead() {
        SyncedProject.signInDemo(app)
        val activity = open()
        SyncedProject.tap(row(activity, R.id.layout_user_info))
        val title = activity.getString(R.string.user_name)
        // The profile is built with Compose, so its texts are read from the semantics tree over
        // several frames.
        assertTrue(SyncedProject.frames { title in SyncedProject.composeTexts(activity.window.decorView) })
        // each text of the profile (bar, titles, values) on its white rows, at 4.5:1 as for body text
        val texts = SyncedProject.composeNodes(activity.window.decorView).filter { SemanticsProperties.Text in it.config }
        // Nine text nodes are expected: the bar, titles and values together.
        assertEquals(9, texts.size)
        for (node in texts) {
            // The GetTextLayoutResult action appends the node's layout to the list. single()
            // requires exactly one layout.
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            val color = layout.layoutInput.style.color.toArgb()
            // Each text colour must reach a 4.5:1 contrast against white.
            assertTrue("${layout.layoutInput.text} readable", ColorUtils.calculateContrast(color, Color.WHITE) >= 4.5)
        }
    }

    @Test
    fun clearHistoryDeletesOnlyThisUsersBlackboardHistory() {
        val mine = File(app.filesDir, "bbHistory-ref-1-10.jpg").apply { writeText("x") }
        // The other file differs only in its user id, 12 against 1. A plain prefix test on
        // "bbHistory-ref-1" would match both files, so this one must survive.
        val other = File(app.filesDir, "bbHistory-ref-12-10.jpg").apply { writeText("x") }
        val activity = open()
        SyncedProject.tap(row(activity, R.id.clear_history))
        confirm()
        assertFalse(mine.exists())
        assertTrue(other.exists())
    }

    @Test
    fun signOutClearsTheAccountAndGoesToSignIn() {
        val activity = open()
        SyncedProject.tap(row(activity, R.id.layout_logout))
        confirm()
        // A fresh AccountManager reads the stored user id, which must be back to its default
        // value.
        assertEquals(AccountManager.INTEGER_DEFAULT_VALUE, AccountManager(app).userId)
        // nextStartedActivity takes the first activity started since the test began, which must be
        // the sign-in screen.
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
