package com.syravik.gs.photoruction_android.ui.photo_info

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * Job 21: a downloaded photo's title is edited on the photo information screen; the edit is queued as an
 * unsent edit and UnsentTableAPI sends it to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoInfoActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun editedTitleIsQueuedAndSent() {
        server = TestServer.start()
        SyncedProject.open()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PhotoInfoActivity::class.java)
            .putExtra(PhotoInfoActivity.MULTIPLE_SELECTION, -1)
            .putExtra(PhotoInfoActivity.KEY_PHOTO_IDS, arrayOf("1"))
        val activity = Robolectric.buildActivity(PhotoInfoActivity::class.java, intent).setup().get()
        val title = activity.findViewById<EditText>(R.id.photo_title_info)
        SyncedProject.waitFor { title.text.toString() == "Excavation, north side" }
        activity.findViewById<android.view.View>(R.id.ab_edit).performClick()
        title.setText("Excavation, north side (checked)")
        activity.findViewById<android.view.View>(R.id.ab_save).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val realm = RealmConfigurationUtils(activity).instance
        SyncedProject.waitFor { realm.where(RLMUnsent::class.java).equalTo("operation", 1).findAll().isNotEmpty() }
        assertEquals("Excavation, north side (checked)",
            realm.where(RLMPhoto::class.java).equalTo("id", "1").findFirst()!!.title)

        val account = AccountManager(activity)
        UnsentTableAPI(
            activity, account.userEmail, account.userPassword, account.userProjectId.toString(),
            RealmDefaultUtils(activity).rlmUserQueryFirst.companyId.toString(), account.userId.toString(), true,
        ).run()
        assertEquals(0, RealmConfigurationUtils(activity).instance.where(RLMUnsent::class.java)
            .equalTo("operation", 1).findAll().size)
    }
}
