/*
 * Single-method callback that implementers use to react to shutter activation.
 */
package com.syravik.gs.photoruction_android.camera

interface CameraShutterInterface {
    fun activatingShutter()
}
