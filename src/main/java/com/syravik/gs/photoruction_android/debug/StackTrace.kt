/*
 * Writes the current call stack to the debug log, one frame per line, optionally preceded by a
 * message.
 */
package com.syravik.gs.photoruction_android.debug

import android.util.Log

class StackTrace {
    companion object {
        fun log() {
            val t = Throwable()
            for (element in t.stackTrace) Log.d("StackTrace log", element.toString());
        }

        fun log(str: String) {
            Log.d("StackTrace log", str)
            log()
        }
    }
}
