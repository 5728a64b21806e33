/*
 * Hosts a web-based model viewer in a WebView and drives it with native controls that act like
 * keyboard keys. The arguments supply the title and a url handed to the web view client, while the
 * page itself always loads from localhost port 8080. The joystick and seek bar turn positions into
 * calls to per-key JavaScript press functions, releasing the other keys before pressing one. The
 * page can show or hide those controls through the "android" bridge. A timer polls device memory
 * every five seconds, and at 80 percent use or more it shows a dialog whose action leaves the
 * screen.
 */
package com.syravik.gs.photoruction_android.bim.ui.bim_detail

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.bim.utils.showDialogIos
import com.syravik.gs.photoruction_android.databinding.FragmentBimDetailBinding
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BimDetailFragment : Fragment() {
    private var _binding: FragmentBimDetailBinding? = null
    /**
     * Set only when attached to a MainActivity, but onViewCreated and the memory task read it
     * unconditionally, so attaching to any other activity makes them throw.
     */
    lateinit var mActivity: MainActivity
    /**
     * Lives across view recreations: onDestroyView cancels only the current task, while the timer
     * itself is cancelled in onDestroy or from the out-of-memory dialog.
     */
    val timer = Timer()
    private var url = ""
    private var timerTaskCheckMemory: TimerTask? = null
    /**
     * Parent job of the visibility coroutines started by VisibleJoystick, so they can be cancelled
     * as a group.
     */
    val job: CompletableJob = Job()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBimDetailBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.visibleBottomBar(true)
        mActivity.setMarginMainActivity(false)
        initWebView()
        initJoystick()
        initSeekBar()

        binding.toolbarBimDetail.setNavigationOnClickListener {
            mActivity.onBackPressed()
        }
        checkMemoryAvailable()

    }

    override fun onDestroyView() {
        // Stops this view's polling; if the view is created again, a fresh task is scheduled on
        // the same timer.
        timerTaskCheckMemory?.cancel()
        _binding = null
        super.onDestroyView()
    }

    private fun checkMemoryAvailable() {
        val task = object : TimerTask() {
            override fun run() {
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager =
                    mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memoryInfo)
                // Despite its name this is used memory, total minus available; e.g. 8 GB total
                // with 1.5 GB available gives 6.5 GB used and an integer percentUse of 81, which
                // trips the threshold below.
                val available = memoryInfo.totalMem - memoryInfo.availMem
                val percentUse = (100 * available) / memoryInfo.totalMem
                val totalMem = Formatter.formatFileSize(mActivity, memoryInfo.totalMem)
                val freeMem = Formatter.formatFileSize(mActivity, memoryInfo.availMem)
                val usedMem = Formatter.formatFileSize(mActivity, available)
                println("#memory available total:$totalMem free:$freeMem used:$usedMem ($percentUse%)")
                // This runs on the Timer thread, so the dialog is posted to Main. The task
                // cancels itself once the dialog is shown.
                if (percentUse >= 80) {
                    cancel()
                    CoroutineScope(Dispatchers.Main).launch {
                        mActivity.showDialogIos(R.string.display_show_bim_out_of_memory) {
                            mActivity.onBackPressed()
                            timer.cancel()
                        }
                    }


                }
            }
        }
        timerTaskCheckMemory = task

        // The first check runs after 2 seconds, then every 5 seconds; fixed-rate scheduling runs
        // missed checks in quick succession if a run is delayed.
        timer.scheduleAtFixedRate(task, 2000, 5000)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        arguments?.let { bundle ->
            bundle.getString("name")?.let { name ->
                binding.tvTitle.text = name
            }
            // This must happen before the client is created below, because ViewerWebViewClient
            // receives the url captured here; without the argument it stays empty.
            bundle.getString("url")?.let { url = it }
        }

        binding.wvBimDetail.settings.apply {
            allowFileAccess = true
            javaScriptEnabled = true
        }

        binding.wvBimDetail.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.wvBimDetail.webViewClient = ViewerWebViewClient(url)
        // Exposes VisibleJoystick to page scripts under the name "android", so the page can toggle
        // the native controls.
        binding.wvBimDetail.addJavascriptInterface(VisibleJoystick(), "android")
        // The page comes from the local server rather than from url; LocalHttp in this package
        // binds the same host and port.
        binding.wvBimDetail.loadUrl("http://localhost:8080")
    }

    private fun initJoystick() {
        // Only the angle is used; the listener's second value is ignored.
        binding.jtkBimWalk.setOnMoveListener { angle, _ ->
            println("#angle $angle")
            // Angle 0 releases all six keys; otherwise the circle is split into quarters. For
            // example, 200 falls in 136..225 and presses A, while 10 or 330 reach the else branch
            // and press D. Each branch releases the other keys first, so only one direction is
            // held.
            when (angle) {
                0 -> {
                    binding.wvBimDetail.apply {
                        disableWADSQE("A", "W", "D", "E", "S", "Q")
                    }
                }
                in 45..135 -> {
                    binding.wvBimDetail.apply {
                        disableWADSQE("A", "D", "S", "Q", "E")
                        createPress("W")
                    }

                }
                in 136..225 -> {
                    binding.wvBimDetail.apply {
                        disableWADSQE("D", "W", "E", "S", "Q")
                        createPress("A")
                    }
                }
                in 226..315 -> {
                    binding.wvBimDetail.apply {
                        disableWADSQE("A", "W", "D", "E", "Q")
                        createPress("S")
                    }
                }
                else -> {
                    binding.wvBimDetail.apply {
                        disableWADSQE("W", "A", "E", "S", "Q")
                        createPress("D")
                    }
                }
            }
        }
    }

    private fun initSeekBar() {
        binding.sbBimWalk.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 0–40 holds Shift+Q, 60–100 holds Shift+E, and 41–59 releases the movement keys
                // and Shift.
                when (progress) {
                    in 0..40 -> {
                        // Shift and Q are pressed again on every progress change inside this band,
                        // because each change re-enters the branch.
                        binding.wvBimDetail.apply {
                            disableWADSQE("A", "W", "D", "E", "S")
                            createPress("Shift")
                            createPress("Q")
                        }
                    }
                    in 60..100 -> {
                        binding.wvBimDetail.apply {
                            disableWADSQE("A", "W", "D", "S", "Q")
                            createPress("Shift")
                            createPress("E")
                        }
                    }
                    else -> {
                        binding.wvBimDetail.apply {
                            disableWADSQE("A", "W", "D", "E", "S", "Q", "Shift")
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Snapping back to 50 fires onProgressChanged in the middle band, which releases Q,
                // E and Shift.
                seekBar?.progress = 50
            }

        })
    }


    /**
     * Undoes the activity changes made in onViewCreated and stops the timer and any pending
     * visibility updates for good, since a cancelled Timer cannot schedule again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mActivity.visibleBottomBar(false)
        mActivity.setMarginMainActivity(true)
        timer.cancel()
        job.cancel()
    }

    /**
     * Paired with onResume, so the bottom bar setting follows whether this screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mActivity.visibleBottomBar(false)
    }

    override fun onResume() {
        super.onResume()
        mActivity.visibleBottomBar(true)
    }

    /**
     * Builds a call such as createPressW(true), or createPressW(false) when isUp is false, so the
     * page must define one function per key name. The callback only logs.
     */
    private fun WebView.createPress(key: String, isUp: Boolean = true) {
        if (isUp) {
            this.evaluateJavascript("createPress$key(true)") {
                println("#create press $key ")
            }
        } else {
            this.evaluateJavascript("createPress$key(false)") {
                println("#stop press $key ")
            }
        }
    }

    /**
     * Releases each named key in the given order by calling createPress with false.
     */
    private fun WebView.disableWADSQE(vararg key: String) {
        key.forEach {
            this.createPress(it, false)
        }
    }

    inner class VisibleJoystick {
        @JavascriptInterface
        fun displayJoystick(isVisible: Boolean) {
            // Cancelling earlier pending launches means that when several calls arrive within 100
            // ms, only the last one changes visibility.
            job.cancelChildren()
            CoroutineScope(Dispatchers.Main + job).launch {
                delay(100)
                val isVisibleEncode = if (isVisible) View.VISIBLE else View.GONE
                // The view may have been destroyed by the time the delay ends; in that case the
                // update is dropped.
                val currentBinding = _binding ?: return@launch
                currentBinding.jtkBimWalk.visibility = isVisibleEncode
                currentBinding.sbBimWalk.visibility = isVisibleEncode
            }
        }
    }
}
