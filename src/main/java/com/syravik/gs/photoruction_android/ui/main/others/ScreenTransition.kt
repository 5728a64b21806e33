/*
 * Navigation and dialog callbacks that OthersFragment implements and passes to OthersScreen, so
 * the composable can trigger transitions.
 */
package com.syravik.gs.photoruction_android.ui.main.others

interface ScreenTransition {
    fun moveToChart()
    fun moveToWater()
    fun moveToProjectInfo()
    fun moveToBim()
    fun moveToShare()
    fun moveToDocument()
    fun moveToInspection()
    fun moveToWebView(url: String, tag: String)
    fun onPopBackStack()
    fun showChooseSourceImageDialog(onlineStorageAccess: OnlineStorageAccess)
}
