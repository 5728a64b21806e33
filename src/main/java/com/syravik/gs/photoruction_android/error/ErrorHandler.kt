/*
 * Converts a throwable into an Error via ErrorConverter and posts its handling to the main thread.
 * Each posted runnable stays queued until 200 ms after it runs, so another error of the same class
 * arriving in that time is not handled again.
 */
package com.syravik.gs.photoruction_android.error

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.LinkedList

class ErrorHandler(private val context: Context) {

    private val queue = LinkedList<ErrorRunnable>()
    private val handler = Handler(Looper.getMainLooper())

    inner class ErrorRunnable(
        val error: Error,
    ) : Runnable {
        override fun run() {
            error.handle()
            handler.postDelayed({ this@ErrorHandler.queue.remove(this) }, 200)
        }
    }


    fun handle(throwable: Throwable): Error {
        val error = ErrorConverter.convert(context, throwable)

        ErrorRunnable(error)
            .also { runnable ->
                when {
                    // A matching class means this error is dropped unhandled, though it is still
                    // returned.
                    queue.any { it.error::class.java == runnable.error::class.java } -> Unit
                    else -> {
                        queue.add(runnable)
                        handler.post(runnable)
                    }
                }
            }

        return error
    }
}
