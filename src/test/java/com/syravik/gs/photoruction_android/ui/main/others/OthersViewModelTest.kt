package com.syravik.gs.photoruction_android.ui.main.others

import android.content.Intent
import android.webkit.WebView
import android.widget.RelativeLayout
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem
import com.syravik.gs.photoruction_android.ui.main.others.screen.UiEvent
import com.syravik.gs.photoruction_android.ui.webview.WebViewActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Others hub shows the items the user's options and the project's flags allow; the seed owner's
 * policies let its documents and folder items through; the project's
 * Box folder (its own folder when it has no organisation folder, Box's root when it has neither) opens in the web
 * view.
 */
@RunWith(RobolectricTestRunner::class)
class OthersViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        app.container.accountManager.apply { putUserId(1); putProjectId(101) }
    }

    /** The user and project-user records as the sign-in and the project download keep them. */
    private fun store(water: Boolean, boxToken: String?, bim: Int?, shareBlocked: Int?) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(RLMUser().apply { id = 1; isOptionWater = water; box_token = boxToken })
                it.copyToRealmOrUpdate(RLMProjectUser().apply {
                    projectUserId = "101-1"; is_option_bim = bim; isShareBlocked = shareBlocked; box_folder_id = "555"
                })
            }
        }
    }

    private fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun items(vm: OthersViewModel) = await { vm.uiState.value.list.takeIf { it.isNotEmpty() } }

    @Test
    fun allOptionsOnShowEveryItem() {
        store(water = true, boxToken = "demo-box-token", bim = 1, shareBlocked = 0)
        assertEquals(OthersDataItem.values().toList(), items(OthersViewModel(app)))
    }

    @Test
    fun itemsFollowOptionAndPolicyFlags() {
        store(water = false, boxToken = null, bim = 0, shareBlocked = 1)
        assertEquals(
            OthersDataItem.values().toList() - listOf(OthersDataItem.BIM, OthersDataItem.SHARE, OthersDataItem.WATER, OthersDataItem.FOLDER),
            items(OthersViewModel(app))
        )
    }

    @Test
    fun seedOwnersPoliciesOpenDocumentsAndFolder() {
        val server = TestServer.start()
        try {
            // the project's policies as the main screen fetches them for the signed-in seed owner
            SyncedProject.signInDemo(app)
            app.container.accountManager.putProjectId(101)
            runBlocking { app.container.projectPolicyRepository().syncPolicy(app) }
            store(water = true, boxToken = "demo-box-token", bim = 1, shareBlocked = 0)
            val vm = OthersViewModel(app)
            vm.checkPolicyReport()
            vm.checkPolicyFolder()
            await { vm.uiEvents.value.filterIsInstance<UiEvent.NavigateToDocument>().firstOrNull() }
            await { vm.uiEvents.value.filterIsInstance<UiEvent.NavigateToFolder>().firstOrNull() }
            assertEquals(emptyList<UiEvent>(), vm.uiEvents.value.filterIsInstance<UiEvent.ShowInvalidatedPolicySnackBar>())
        } finally {
            server.stop()
        }
    }

    /** The folder the Others tab's Box item opens, in the web view as OthersFragment.moveToWebView starts it. */
    private fun openedBoxFolder(): String {
        val vm = OthersViewModel(app)
        vm.fetchBoxUrl()
        val event = await { vm.uiEvents.value.filterIsInstance<UiEvent.NavigateToWebView>().firstOrNull() }
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("title", app.getString(R.string.folder)).putExtra("url", event.url).putExtra("tag", event.tag)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RelativeLayout
        val webView = root.getChildAt(0) as WebView
        assertTrue(webView.isShown) // Robolectric's WebView measures nothing, so it can't be checked for a size
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun projectFolderWithoutAnOrganisationFolderOpensInTheWebView() {
        store(water = true, boxToken = "demo-box-token", bim = 1, shareBlocked = 0)
        assertEquals("https://m.box.com/folder/555", openedBoxFolder())
    }

    @Test
    fun linkNoAppHandlesKeepsTheWebViewOpen() {
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("title", "Dropbox").putExtra("url", "https://www.dropbox.com/home").putExtra("tag", WebViewActivity.VIEW_TYPE_DROPBOX)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RelativeLayout).getChildAt(0) as WebView
        shadowOf(app).checkActivities(true)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "nohandler://open"))
    }

    @Test
    fun downloadedProjectWithNoFolderOpensBoxsRoot() {
        // project 101 as the project list stores it from the server stand-in, which has no Box folder for it
        val server = SyncedProject.downloadedProject()
        try {
            assertEquals("https://m.box.com/", openedBoxFolder())
        } finally {
            server.stop()
        }
    }
}
