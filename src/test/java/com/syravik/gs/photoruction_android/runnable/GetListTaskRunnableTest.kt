/*
 * Checks one downloaded project along two paths. One path drives the main screen's task tab by
 * taps: through the filter screen and back, then into a task's detail. The other calls
 * GetListTaskRunnable directly. The runnable delivers its result on EventBus as a List of
 * TaskItem. This class subscribes around each test, and load waits until such a list has arrived.
 */
package com.syravik.gs.photoruction_android.runnable

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.withText
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.ui.task_filter.TaskFilterActivity
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.TaskItem
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment.TaskTab
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The task tab's list (incomplete / complete / all) and its category filter, from the downloaded project: on
 * the main screen's task tab, and the rules GetListTaskRunnable selects by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class GetListTaskRunnableTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    @Volatile private var received: List<TaskItem>? = null

    /**
     * EventBus matches events by parameter type, so any List posted on the default bus lands here
     * while this instance is registered.
     */
    @Subscribe
    fun onEvent(list: List<TaskItem>) {
        received = list
    }

    @Before
    fun setUp() {
        // Registration has to happen before load runs; otherwise the runnable's post finds no
        // subscriber and received stays null.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering keeps later posts from reaching a finished test instance.
        EventBus.getDefault().unregister(this)
    }

    /**
     * received is reset first, so the previous call's list cannot end the wait. Titles are sorted
     * because only which tasks are listed is checked, not their order.
     */
    private fun load(tab: TaskTab, categoryId: String = "", relatedData: String = ""): List<String> {
        received = null
        // Empty category and related-data strings apply no filter: the unfiltered ALL call returns
        // both tasks, while category "2" narrows the list.
        GetListTaskRunnable(RuntimeEnvironment.getApplication()).runGetTasks(relatedData, tab, categoryId, "")
        SyncedProject.waitFor { received != null }
        return received!!.map { it.title }.sorted()
    }

    /**
     * Only the rows the RecyclerView currently has laid out as children are returned.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Picks [name] on the category sheet (or the sheet of [layout]) the filter screen opens. */
    private fun pickCategory(filter: TaskFilterActivity, name: String, layout: Int = R.id.layout_category, value: Int = R.id.category_name) {
        // Opens the sheet. The row is then looked for in the view of whichever DialogFragment
        // holds the name.
        tap(filter.findViewById(layout))
        val row = { filter.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.let { v -> withText(v, name) } } }
        // frames keeps the UI running until the row exists, and the assertion fails if it never
        // appears.
        assertTrue(SyncedProject.frames { row() != null })
        tap(row()!!)
        // A pick counts only once the screen's value view shows the chosen name.
        assertTrue(SyncedProject.frames { filter.findViewById<TextView>(value).text.toString() == name })
    }

    @Test
    fun taskTabListsFiltersAndOpensTasks() {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // the project's policies, as the sync screen stores them after the download
        runBlocking { app.container.projectPolicyRepository().syncPolicy(app) }
        val main = SyncedProject.mainScreen()
        // The task tab is found by its label text inside the bottom navigation.
        tap(withText(main.findViewById(R.id.ah_bottom_nav), app.getString(R.string.task))!!)
        val list = { main.findViewById<RecyclerView>(R.id.task_list) }
        val row = { title: String -> list()?.let { l -> rows(l).firstOrNull { title in SyncedProject.texts(it) } } }
        // The failure message is every text on the main screen, which shows what was listed
        // instead.
        assertTrue(SyncedProject.texts(main).toString(), SyncedProject.frames { row("Fix crack at column C3") != null })
        unclipped(row("Fix crack at column C3")!!)

        // 絞り込み: a category picked, cleared, 未指定 picked on the sheet, then Safety and the related data 図面 picked and returned
        tap(main.findViewById(R.id.task_filter))
        // The filter screen is built from the exact intent the main screen started, so its extras
        // match a real launch.
        val filterIntent = SyncedProject.started(main, TaskFilterActivity::class.java)
        val filter = Robolectric.buildActivity(TaskFilterActivity::class.java, filterIntent).setup().get()
        pickCategory(filter, "Quality")
        tap(filter.findViewById(R.id.clear_button))
        // Clearing resets the category to the unspecified label.
        assertEquals(app.getString(R.string.unspecified), filter.findViewById<TextView>(R.id.category_name).text.toString())
        pickCategory(filter, app.getString(R.string.unspecified))
        pickCategory(filter, "Safety")
        // Related data uses the same sheet helper, passing its own layout and value view ids.
        pickCategory(filter, app.getString(R.string.zumen), R.id.layout_related_data, R.id.related_data)
        tap(filter.findViewById(R.id.return_main))
        assertTrue(filter.isFinishing)
        // The filter's result intent goes back to the main screen as its activity result, and the
        // new filter reaches the list this way.
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // The crack task is still listed after filtering by Safety and the plan.
        assertTrue(SyncedProject.frames { row("Fix crack at column C3") != null })

        tap(row("Fix crack at column C3")!!)
        // The detail screen receives the task by its id: 2 for the crack task.
        assertEquals("2", SyncedProject.started(main, TaskDetailActivity::class.java).getStringExtra("task_id"))
    }

    @Test
    fun tabsAndCategoryFilterSelectTheSyncedTasks() {
        // task 3 stands on an inspection sheet, so the task tab leaves it out
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), load(TaskTab.ALL))
        // Of the two tasks listed, the rebar check is the complete one.
        assertEquals(listOf("Check rebar spacing"), load(TaskTab.COMPLETE))
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.INCOMPLETE))
        // Category id 2 keeps only the crack task.
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.ALL, categoryId = "2"))
        // related data "plan" leaves out task 1, which belongs to a process chart
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.ALL, relatedData = app.getString(R.string.zumen)))
    }
}
