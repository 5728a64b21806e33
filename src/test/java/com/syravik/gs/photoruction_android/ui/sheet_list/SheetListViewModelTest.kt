package com.syravik.gs.photoruction_android.ui.sheet_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.PlanTaskFixture
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.plan_detail_item.actions.AddNewSheetRunnable
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 34: a copy of the default sheet is queued, sent to the server stand-in, and listed among the plan's sheets. */
@RunWith(RobolectricTestRunner::class)
class SheetListViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = PlanTaskFixture.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun copiedSheetReachesTheServerAndIsListed() {
        var added: String? = null
        val listener = object : AddNewSheetRunnable.AddNewSheetListener {
            override fun didSuccessAddNewSheet(planId: String, layerId: String, isCopy: Boolean) { added = layerId }
            override fun didFailureAddNewSheet(planId: String, layerId: String, isCopy: Boolean) { added = "failed" }
        }
        AddNewSheetRunnable(app, "1", "1", true, listener, "Default sheet").run()
        assertTrue(PlanTaskFixture.waitFor { added != null })
        assertTrue(added != "failed")

        val am = app.container.accountManager
        UnsentTableAPI(app, am.userEmail, am.userPassword, PlanTaskFixture.PROJECT_ID, "10", am.userId.toString(), true).run()
        val copyName = app.getString(R.string.txt_copy, "Default sheet")
        assertTrue(PlanTaskFixture.waitFor {
            val utils = RealmConfigurationUtils(app)
            try {
                utils.instance.where(RLMPlanLayers::class.java).equalTo("name", copyName).count() == 1L
            } finally {
                utils.closeRealm()
            }
        })

        var names: List<String>? = null
        SheetListViewModel(app).fetchSheetItemList("1", "Yamada Taro", object : OnSheetItemListLoadListener {
            override fun onComplete(privateList: MutableList<SheetItem>, publicList: MutableList<SheetItem>) {
                names = (privateList + publicList).map { it.name }
            }
        })
        assertTrue(PlanTaskFixture.waitFor { names != null })
        assertTrue("$names", copyName in names!!)
    }
}
