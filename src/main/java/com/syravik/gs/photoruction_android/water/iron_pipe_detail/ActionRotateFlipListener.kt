/*
 * Callback contract for a rotate action and a flip action.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail

interface ActionRotateFlipListener {
    fun onRotate()
    fun onFlip()
}
