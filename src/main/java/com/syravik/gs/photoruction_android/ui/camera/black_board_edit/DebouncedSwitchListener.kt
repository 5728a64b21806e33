/*
 * Wraps a switch callback so that only the last change in a quick burst reaches
 * onDebouncedCheckedChange, once debounceTime milliseconds pass with no further change.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit

import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton

class DebouncedSwitchListener(
    private val debounceTime: Long = 300, // ミリ秒
    private val onDebouncedCheckedChange: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Uses the main looper, so the callback always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Cancelling the pending runnable restarts the wait. With the default of 300, toggles at 0
        // ms and 200 ms deliver only the second state, at 500 ms.
        runnable?.let { handler.removeCallbacks(it) }
        runnable = Runnable {
            buttonView?.let {
                onDebouncedCheckedChange(isChecked)
            }
        }
        handler.postDelayed(runnable!!, debounceTime)
    }
}
