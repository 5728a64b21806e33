/*
 * Sets up process-wide state when the app starts. It first reads the screen size and toolbar
 * height and derives minimum sizes from the screen width. Then, only in the main process, it sets
 * up the force-logout observer, the Realm database, the image and plan download managers, a
 * one-time cleanup of old plan images, Firebase, the dependency container and screen logging.
 * Screen values are therefore filled in every process, while container and appLifecycleForceLogout
 * exist only after the main-process path has run. The class also holds flags and values shared by
 * other screens and answers Wi-Fi and cellular-sync questions.
 */
package com.syravik.gs.photoruction_android

import android.app.ActivityManager
import android.app.Application
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.wifi.WifiManager
import android.os.Process
import android.util.TypedValue
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.plan_runnable.ClearDeprecatedPlanImagesTask
import com.syravik.gs.photoruction_android.ui.force_logout.AppLifecycleForceLogout
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.CountDownLatch

/**
 * Because the only parameter has a default, Kotlin also emits a no-argument constructor, which the
 * platform uses to create the application.
 */
class PhotoructionApplication(
    libraryLoader: SystemLibraryLoader = SystemLibraryLoader()
) : Application() {

    companion object {
        const val KEY_DID_CLEAR_DEPRECATED_PLAN_CACHE = "clearPlanCache"
        private const val X_SCREEN_W_TO_BB_MIN_W = 2.7f
        private const val X_Y_MAGNIFICATION = 1.25f
    }

    // Loads the native library through a replaceable loader
    init {
        libraryLoader.loadLibrary("AndroidSample")
    }

    // Dependency Injection Container
    lateinit var container: Container

    /**
     * Set only in the main process, so setForceLogoutInterval throws if it is called in any other
     * process.
     */
    private lateinit var appLifecycleForceLogout: AppLifecycleForceLogout

    var statusBarHeight: Int = 0
    var contentHeight: Int = 0      //全体
    var contentHeightNoToolBar: Int = 0     //ツールバー無しのコンテンツの高さ
    var sankouzu: Bitmap? = null
    var photoIdSet = HashMap<String, String>()
    var runningUnsent = false
    var runningFieldReportUpdateThread = false
    var limitPhotoDialogOpenFlg = false

    var latch3: CountDownLatch? = null

    var xScreen = 0
        private set
    var yScreen = 0
        private set
    var toolBarHeight = 0
        private set

    var bbMinWidth = 0
        private set
    var bbMinHeight = 0
        private set

    /**
     * lazy yields a single instance, so onTerminate unregisters the same object that onCreate
     * registered.
     */
    private val lifecycleCallbacks: ScreenLogActivityLifecycleCallbacks by lazy {
        ScreenLogActivityLifecycleCallbacks { screenClass, screenName ->
            onFragmentAttached(screenClass, screenName)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 画面情報の取得
        val displayManager =
            getSystemService(DisplayManager::class.java)
        // Display id 0 is the default display; its context's metrics give the pixel size used
        // below.
        val display = displayManager.getDisplay(0)
        val displayContext =
            createDisplayContext(display)
        xScreen = displayContext.resources.displayMetrics.widthPixels
        yScreen = displayContext.resources.displayMetrics.heightPixels

        val tv = TypedValue()
        // If the theme does not resolve actionBarSize, toolBarHeight stays 0.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        // Width is 1.25 times height; for example, xScreen = 1080 gives 1080 / 2.7 = 400 for
        // bbMinHeight and 400 × 1.25 = 500 for bbMinWidth.
        bbMinWidth = (xScreen / X_SCREEN_W_TO_BB_MIN_W * X_Y_MAGNIFICATION).toInt()
        bbMinHeight = (xScreen / X_SCREEN_W_TO_BB_MIN_W).toInt()

        // Everything below runs only in the main process; other processes keep just the screen
        // values computed above.
        if (!isMainProcess()) {
            return
        }

        appLifecycleForceLogout = AppLifecycleForceLogout(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleForceLogout)

        // Realm must be initialised before the default configuration is set, and any code opening
        // the default Realm must run after this point.
        Realm.init(this)
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .schemaVersion(33)   //更新するごとに手動で設定する
                        .migration(Migration())
                        .allowWritesOnUiThread(true)
                        .build()
        )

        ImageCacheManager.init(ThreadPoolManager.getInstance())
        PlanDownloadManager.init(this)

        // 旧プランキャッシュのクリア処理をバックグラウンドで実行
        if (!SharedPreferenceUtils.get(this, KEY_DID_CLEAR_DEPRECATED_PLAN_CACHE, false)) {
            ThreadPoolManager.getInstance()
                .execute(ClearDeprecatedPlanImagesTask(this))
        }

        // FirebaseInitProvider does this on a device; where no provider runs (Robolectric) the default
        // app is made here from the app's resources. A second call keeps the existing app.
        FirebaseApp.initializeApp(this)

        // DI(Dependency Injection)のコンテナインスタンスの生成
        container = Container(this)

        Timber.d("XXX [画面情報] xScreen=$xScreen, yScreen=$yScreen, toolBarHeight=$toolBarHeight")
        Timber.d("XXX [黒板情報] bbMinWidth=$bbMinWidth, bbMinHeight=$bbMinHeight")

        // Registered last, after container exists, so onFragmentAttached can always reach it.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    /**
     * Reached only through lifecycleCallbacks, which are registered after container is set, so
     * container is ready whenever this runs.
     */
    internal fun onFragmentAttached(screenClass: String, screenName: String) {
        container.firebaseAnalyticsUtils().sendScreenView(screenClass, screenName)
    }

    private fun isMainProcess(): Boolean {
        val manager = getSystemService(ActivityManager::class.java)
        val processPid = Process.myPid()

        // A null process list, or no entry whose name equals the fixed string and whose pid is
        // this process's pid, counts as not the main process.
        return manager.runningAppProcesses?.firstOrNull { processInfo ->
            processInfo.processName == "jp.co.concores.photoruction_android" && processInfo.pid == processPid
        } != null
    }

    fun checkWifiOnAndConnected(): Boolean {
        val wifiMgr =
            getSystemService(WifiManager::class.java)
        // networkId is -1 when Wi-Fi is enabled but not joined to a network, so this returns true
        // only when Wi-Fi is both on and connected.
        return if (wifiMgr != null && wifiMgr.isWifiEnabled) {
            val wifiInfo = wifiMgr.connectionInfo
            wifiInfo.networkId != -1
        } else {
            false
        }
    }

    // モバイル回線での同期設定 (未設定時はtrue)
    fun isOnCellular(): Boolean {
        // The key is scoped to the current user id, and an unset value counts as allowed.
        return SharedPreferenceUtils.get(this,
                "${AccountManager(this).userId}-SETTING_SYNC_WITH_CELLULAR", true
        )
    }

    /**
     * Needs onCreate to have completed in the main process.
     */
    fun setForceLogoutInterval(interval: Int) {
        appLifecycleForceLogout.setInterval(interval)
    }

}
