/*
 * Navigation targets the sign-in screen can request; only moveToRestart needs a caller-supplied
 * Context.
 */
package com.syravik.gs.photoruction_android.ui.sign_in

import android.content.Context

interface ScreenTransition {

    fun moveToTwoStageAuthorization()

    fun moveToBarcodeReader()

    fun moveToRestart(context: Context)

    fun moveToProjectList()

}
