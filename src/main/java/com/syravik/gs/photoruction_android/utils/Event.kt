package com.syravik.gs.photoruction_android.utils

/**
 * LiveData で一度だけ処理したい値 (画面遷移・ダイアログ表示など) を包む。
 * contentIfNotHandled は最初の読み出しだけ値を返し、以降は null を返す。
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** 処理済みでも値を返す */
    fun peekContent(): T = content
}
