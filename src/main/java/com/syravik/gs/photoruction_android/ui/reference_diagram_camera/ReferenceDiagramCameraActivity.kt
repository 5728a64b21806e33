/*
 * Runs a camera flow that captures an image, shows it for confirmation, and on acceptance stores
 * the bitmap on the application object and finishes with RESULT_OK. The capture fragment is placed
 * in the container at creation, and each captured image adds a confirm fragment on top of it
 * through the back stack. The isShooting flag, set by the capture fragment's state callback,
 * blocks back presses and volume keys while a shot is in progress. When not shooting, volume keys
 * are forwarded to the capture fragment.
 */
package com.syravik.gs.photoruction_android.ui.reference_diagram_camera

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityReferenceDiagramCameraBinding
import com.syravik.gs.photoruction_android.ui.camera.CameraCaptureFragment
import com.syravik.gs.photoruction_android.ui.camera.CameraConfirmFragment

class ReferenceDiagramCameraActivity : AppCompatActivity(),
    CameraCaptureFragment.CameraCaptureFragmentListener,
    CameraConfirmFragment.CameraConfirmFragmentListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, ReferenceDiagramCameraActivity::class.java)
    }

    private lateinit var binding: ActivityReferenceDiagramCameraBinding
    /**
     * True while the capture fragment reports a shot in progress, and back navigation and volume
     * keys are ignored during that time.
     */
    private var isShooting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReferenceDiagramCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, CameraCaptureFragment())
            .commit()
    }

    override fun onBackPressed() {
        if (!isShooting) {
            val fragmentList = supportFragmentManager.fragments
            if (fragmentList.size > 1) {
                // More than one fragment means a confirm screen sits over the capture screen, so
                // back pops it and returns to capture.
                popBackStack(fragmentList[fragmentList.size - 2] !is CameraConfirmFragment)
            } else {
                // Only the capture fragment remains, so back cancels the whole flow.
                onClickCloseButton()
            }
        }
    }

    fun onClickCloseButton() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun popBackStack(showNav: Boolean) {
        supportFragmentManager.run {
            // The pop runs immediately, so the fragment list has already changed when this
            // returns.
            popBackStackImmediate()
        }
    }

    //----------------------------------------------------------------------------------------------
    // CameraCaptureFragmentListener
    //----------------------------------------------------------------------------------------------

    override fun cameraDidCaptureImage(fragment: CameraCaptureFragment, image: Bitmap) {
        // The transaction is committed on the UI thread, and add rather than replace keeps the
        // capture fragment underneath so that popping returns to it.
        runOnUiThread {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, CameraConfirmFragment.newInstance(image))
                .addToBackStack(null)
                .commit()
        }
    }

    override fun cameraDidChangeState(fragment: CameraCaptureFragment, isShooting: Boolean) {
        this.isShooting = isShooting
    }

    //----------------------------------------------------------------------------------------------
    // CameraConfirmFragmentListener
    //----------------------------------------------------------------------------------------------

    override fun didSelectOption(fragment: CameraConfirmFragment, isAccept: Boolean, image: Bitmap) {
        if (isAccept) {
            (application as PhotoructionApplication).sankouzu = image
            setResult(RESULT_OK)
            finish()
        } else {
            // A rejected image pops the confirm screen so the user can shoot again.
            popBackStack(true)
        }
    }

    //----------------------------------------------------------------------------------------------
    // Activity
    //----------------------------------------------------------------------------------------------

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (isShooting) {
                        // The key is consumed during a shot, so it neither triggers another
                        // capture nor changes the volume.
                        return true
                    }

                    (supportFragmentManager.findFragmentById(R.id.container) as? CameraCaptureFragment)?.onVolumeButtonPressed()
                    // The key is consumed even when the confirm fragment is on top and nothing is
                    // triggered, so volume keys never change the volume on this screen.
                    return true
                }
            }
        }
        // Key-up events and all other keys get the default handling.
        return super.dispatchKeyEvent(event)
    }

}
