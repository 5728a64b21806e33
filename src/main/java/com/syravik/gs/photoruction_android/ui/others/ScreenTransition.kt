/*
 * Declares five parameterless navigation actions for an implementing screen.
 */
package com.syravik.gs.photoruction_android.ui.others

interface ScreenTransition {
    fun moveToWater()
    fun moveToDropbox()
    fun moveToChart()
    fun moveToBox()
    fun moveToProjectInfo()
}
