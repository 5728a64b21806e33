/*
 * Navigation contract for the main screen: one method per destination, and moveToPlanList also
 * takes a wasSelected flag.
 */
package com.syravik.gs.photoruction_android.ui.main

/**
 * メイン画面の画面遷移
 * フラグメント間の共通機能を持たせたい場合は、このインターフェースを親に、
 * フラグメント毎のインターフェースを継承させる。
 */
interface ScreenTransition {
    fun moveToPlanList(wasSelected: Boolean)
    fun moveToPhotoList()
    fun moveToPhotograph()
    fun moveToInspectionList()
    fun moveToTaskList()
    fun moveToFieldReportList()
    fun moveToShareList()
    fun moveToOthersList()
    fun moveToBim()
}
