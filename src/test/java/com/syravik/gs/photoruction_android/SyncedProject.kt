package com.syravik.gs.photoruction_android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.sync.all_sync.AllSync
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.inspection_detail.InspectionDetailActivity
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListViewModel
import com.syravik.gs.photoruction_android.ui.project_list.sort.SortTypeList
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModel
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * Test helper for the job tests: a new user's way to a downloaded project against the server stand-in: sign in
 * as demo@example.com (SignInViewModel, which stores the account and syncs the user tables), choose the seed
 * project 101 and download it with AllSync, as SyncAllActivity does.
 */
object SyncedProject {
    const val PROJECT_ID = 101
    const val USER_ID = 1

    /** Starts the server stand-in, then signs in and downloads the project. */
    fun downloadedProject(): StubServer {
        val server = TestServer.start()
        open()
        ShadowLooper.idleMainLooper()
        return server
    }

    /** For a test class: the project downloaded before each test ([downloadedProject]), the server stand-in stopped after it. */
    class Downloaded : ExternalResource() {
        lateinit var server: StubServer
            private set

        override fun before() {
            newPlanDownloadManager()
            server = downloadedProject()
        }

        override fun after() {
            server.stop()
        }
    }

    /** The server stand-in's rows of one sync table of project 101, as the demo user fetches them. */
    fun serverRows(server: StubServer, table: Int): List<JSONObject> {
        val form = FormBody.Builder().add("user_email", "demo@example.com").add("user_pass", "demo1234").build()
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/sync_table/$PROJECT_ID/$table/0").post(form).build()
        val values = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("values") }
        return (0 until values.length()).map { values.getJSONObject(it) }
    }

    /** Signs in, downloads the project and chooses it; [TestServer.start] has pointed the app at the server stand-in. */
    fun open() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        signInDemo(app)
        val accountManager = app.container.accountManager
        accountManager.putProjectId(PROJECT_ID)
        var error: Throwable? = null
        AllSync(app, OkHttpClient(), accountManager, PROJECT_ID.toString(), null) { error = it }.run()
        error?.let { throw it }
        chooseProject(app)
    }

    /** Stores the project user of project 101 as the project list does when the project is chosen. */
    private fun chooseProject(app: PhotoructionApplication) {
        val list = ProjectListViewModel(app)
        list.projects.observeForever { }
        list.getProjectList(SortTypeList.type2.value, RefineSearchValue(), listOf(), false)
        check(waitFor { list.projects.value != null }) { "no project list" }
        list.insertProjectUser(list.projects.value!!.first { it.id == PROJECT_ID })
        check(waitFor { app.container.projectUserRepository().findRLMProjectUser() != null }) { "project user not stored" }
    }

    /** The main screen as the app opens it after the download, with window focus. */
    fun mainScreen(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { it.windowFocusChanged(true) }.get()

    /** The camera screen as the main screen opens it, once it holds its blackboard. */
    fun cameraScreen(): ThreeFunctionActivity {
        val intent = ThreeFunctionActivity.createIntent(RuntimeEnvironment.getApplication(), ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val camera = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup().get()
        check(waitFor { camera.blackBoardInfo != null }) { "the camera has no blackboard" }
        return camera
    }

    /** The plan screen of the seed's plan as the plan sheet opens it, once its image is downloaded (by its page's button) and shown. */
    fun planScreen(): PlanDetailActivity {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // the height the main screen measures for its content; the plan screens size their tool palette from it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val intent = Intent(app, PlanDetailActivity::class.java).putExtra("planId", "1").putExtra("folderId", "3")
        val plan = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        check(waitFor { "Default sheet" in texts(plan) }) { "the plan shows no sheet" }
        tap(plan.findViewById(R.id.btn_download_plan)!!)
        planImage(plan)
        return plan
    }

    /**
     * The plan image a screen shows, once drawn frames have loaded it (its page's view, as a user sees it). The plan
     * screen loads the downloaded image twice (its rebuilt page, then the selected plan, which also enables the mode
     * buttons), so its image counts once the mode buttons are on.
     */
    fun planImage(activity: Activity): DrawAnnotationScaleImageView {
        fun shown(v: View): List<DrawAnnotationScaleImageView> = when {
            v is DrawAnnotationScaleImageView && v.isShown -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        val screen = activity.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        check(frames(40) { screen.draw(Canvas(frame)); shown(screen).singleOrNull()?.isReady == true &&
            activity.findViewById<View>(R.id.annotation_mode)?.isEnabled != false }) { "the plan image is not shown" }
        return shown(screen).single()
    }

    /** The inspection screen of the seed's inspection sheet as the inspection list opens it, once the sheet is downloaded. */
    fun inspectionScreen(): InspectionDetailActivity {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // the height the main screen measures for its content; the plan screens size their tool palette from it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val main = mainScreen()
        main.moveToInspectionList()
        // the folder row and its sheet row (sheet name, floor, done/all inspection items: item 3 and its sub-inspection)
        check(waitFor { texts(main).let { it.count { t -> t == "Foundation inspection" } == 2 && "1F" in it && "0/2" in it } }) { "no inspection sheet listed" }
        var started: Intent? = null
        // the first tap downloads the sheet's plan, a tap once it is stored opens it
        check(frames(40) {
            // the list binds its rows anew as the download ends: a row gone from the window before the tap is tried
            // again on the next frame (one that never takes the tap leaves the sheet unopened)
            main.findViewById<View>(R.id.grid_item_plan)?.takeIf { it.isShown }?.let { tapIfStillShown(it) }
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == InspectionDetailActivity::class.java.name }?.let { started = it }
            started != null
        }) { "the inspection sheet did not open" }
        val detail = Robolectric.buildActivity(InspectionDetailActivity::class.java, started).setup().get()
        check(waitFor { "Foundation inspection" in texts(detail) }) { "the inspection sheet shows no name" }
        planImage(detail)
        return detail
    }

    /** Taps the Compose element showing [text] at its centre, through the window (as [tap] does for a view). */
    fun composeTap(activity: Activity, text: String) {
        lateinit var node: SemanticsNode
        check(frames { composeNodes(activity.window.decorView).firstOrNull { text in composeTexts(it) }?.also { node = it } != null }) { "no \"$text\" shown" }
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        frames(1) { false }
    }

    /** The texts the Compose content under [view] shows. */
    fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { composeTexts(it) }

    private fun composeTexts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The Compose elements under [view]. */
    fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The photo grid of the main screen, once it shows [cells] cells. */
    fun photoGrid(main: MainActivity, cells: Int = 3): RecyclerView {
        lateinit var grid: RecyclerView
        check(waitFor {
            val fragment = main.supportFragmentManager.fragments.lastOrNull { it is PictureFragment && it.view != null }
            fragment?.requireView()?.findViewById<RecyclerView>(R.id.Gallery)?.also { grid = it }?.childCount == cells
        }) { "no photo grid of $cells cells" }
        return grid
    }

    /** Opens the main screen's drawer as the end of a swipe does (closing it first, so it reports its opening anew). */
    fun openDrawer(main: MainActivity) {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START, false)
        drawer.openDrawer(GravityCompat.START, false)
        check(frames(5) { main.findViewById<View>(R.id.all_photo).isShown }) { "the drawer did not open" }
    }

    /** The grid of the photo list now shown (a refresh replaces the fragment), once it has photos. */
    fun gallery(main: MainActivity): RecyclerView {
        lateinit var grid: RecyclerView
        waitFor {
            val fragment = main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) as? PictureFragment
            (fragment?.view?.findViewById<RecyclerView>(R.id.Gallery)?.also { grid = it }?.adapter?.itemCount ?: 0) > 0
        }
        return grid
    }

    /** The intent with which [from] started a [type] screen. */
    fun started(from: Activity, type: Class<*>): Intent {
        val others = mutableListOf<Intent>()
        var found: Intent? = null
        check(frames {
            while (found == null) {
                val intent = shadowOf(from).nextStartedActivity ?: break
                if (intent.component?.className == type.name) found = intent else others += intent
            }
            found != null
        }) { "${type.simpleName} not started; started: $others" }
        return found!!
    }

    /** A new AndroidViewModelFactory: its singleton would keep an earlier test's Application (a device has only one). */
    fun newViewModelFactory() {
        ViewModelProvider.AndroidViewModelFactory::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == ViewModelProvider.AndroidViewModelFactory::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }

    /** A new PlanDownloadManager for this test's Application: its singleton would keep an earlier test's (and its server's). */
    fun newPlanDownloadManager() {
        PlanDownloadManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        PlanDownloadManager.init(RuntimeEnvironment.getApplication())
    }

    /** A device with no browser for Custom Tabs, and a new AndroidViewModelFactory. */
    fun deviceWithoutBrowser(app: PhotoructionApplication) {
        newViewModelFactory()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /** A JPEG picture of one colour in the app's cache, as a picker hands it over (the app's FileProvider URI). */
    fun pictureUri(name: String, width: Int, height: Int, color: Int): Uri {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name).apply {
            outputStream().use {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        return FileProvider.getUriForFile(app, app.packageName, file)
    }

    /** Sends the queued changes as the app does after a change: UnsentTableAPI with the signed-in account. */
    fun sendUnsent(context: Context) {
        val am = AccountManager(context)
        UnsentTableAPI(
            context, am.userEmail, am.userPassword, am.userProjectId.toString(),
            RealmDefaultUtils(context).rlmUserQueryFirst.companyId.toString(), am.userId.toString(), true,
        ).run()
    }

    /** Signs the seed user in through the app's own sign-in. */
    fun signInDemo(app: PhotoructionApplication) {
        val vm = SignInViewModel(app)
        vm.signIn("demo@example.com", "demo1234")
        waitFor(30) { vm.finishSignIn.value != null || vm.signInErrorCode.value != null || vm.systemError.value != null }
        check(vm.finishSignIn.value != null) { "sign-in failed: ${vm.signInErrorCode.value}" }
    }

    fun <T> await(live: LiveData<T>, seconds: Int = 20): T {
        live.observeForever { }
        waitFor(seconds) { live.value != null }
        return live.value ?: throw AssertionError("no value within $seconds s")
    }

    /** Runs the main looper until [cond] holds (posted LiveData values land there); false on timeout. */
    fun waitFor(seconds: Int = 20, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Like [waitFor], but lets the main looper's clock run, so layout passes and frames are drawn. */
    fun frames(seconds: Int = 20, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Lays the list out at a phone's size, so its rows are bound without a window. */
    fun laidOut(list: RecyclerView?): RecyclerView? = list?.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Runs [block] on a Realm of the app's own utilities and closes it. */
    fun <T> query(block: (RealmConfigurationUtils) -> T): T {
        val utils = RealmConfigurationUtils(RuntimeEnvironment.getApplication())
        try {
            return block(utils)
        } finally {
            utils.closeRealm()
        }
    }

    /** Checks that a user sees [view]: shown, of some size, and inside its window. */
    fun seen(view: View): View {
        ShadowLooper.idleMainLooper()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        check(view.isShown && view.width > 0 && view.height > 0) { "not shown, or of no size: $view ${view.width}x${view.height}" }
        check(at[0] + view.width / 2 in 0 until root.width && at[1] + view.height / 2 in 0 until root.height) {
            "outside its window: $view at (${at[0]}, ${at[1]}) in ${root.width}x${root.height}"
        }
        return view
    }

    /** Taps [view] as a user does: a touch at its centre sent through its window, so that a view drawn over it takes the tap. */
    fun tap(view: View) {
        seen(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * [tap] on a row of a list that binds its rows anew: false, with no tap, when the row left the window before the
     * tap (the caller looks it up again on the next frame); any other failure is thrown.
     */
    fun tapIfStillShown(row: View): Boolean = try {
        tap(row); true
    } catch (gone: IllegalStateException) {
        check(!row.isShown) { gone.message!! }; false
    }

    /** Like [seen], and the view's centre is not cut off by a parent (a list squeezed into a few pixels fails). */
    fun unclipped(view: View): View {
        seen(view)
        val rect = android.graphics.Rect()
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        check(view.getGlobalVisibleRect(rect) && rect.contains(at[0] + view.width / 2, at[1] + view.height / 2)) {
            "cut off by a parent: $view ${view.width}x${view.height}, visible $rect"
        }
        return view
    }

    /** The shown view whose text is [text] (a toolbar action, a tab, a sheet's row), or null. */
    fun withText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** [view] once the screen has laid it out (frames run until it is shown and of some size). */
    fun <T : View> shown(view: T): T {
        check(frames { view.isShown && view.width > 0 && view.height > 0 }) { "not laid out: $view" }
        return view
    }

    /** The texts a screen shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
