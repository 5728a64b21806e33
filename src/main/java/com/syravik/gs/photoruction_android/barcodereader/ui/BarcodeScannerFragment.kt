/*
 * Runs a camera preview that scans barcodes and hands the result the scanner view model settles on
 * back to the calling activity. Setup waits for the activity-scoped view model's bootScanner
 * value, which sets the barcode format and then attaches the texture listener. Camera permission
 * is checked or requested only once the preview surface exists. Each frame's barcodes go from the
 * camera client callback into the fragment-scoped view model, and a resultBarcode emission stops
 * the camera, marks the corners on the overlay and fades the overlay in. When the fade ends, the
 * activity gets RESULT_OK with the result and finishes; a refused permission finishes it without
 * setting a result.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.barcodereader.databinding.FragmentBarcodeScannerBinding

private const val TAG = "BarcodeScannerFragment"

class BarcodeScannerFragment : Fragment() {
    private lateinit var binding: FragmentBarcodeScannerBinding

    private val parentViewModel by activityViewModels<BarcodeReaderViewModel>()
    private val viewModel by viewModels<BarcodeScannerViewModel>()

    /**
     * This is registered as a property initializer because activity result launchers must be
     * registered before the fragment reaches the CREATED state.
     */
    private val cameraPermissionLauncher = registerForActivityResult(CameraPermissionResult, ::onPermissionResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBarcodeScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentViewModel.bootScanner.observe(viewLifecycleOwner) { readerFormat ->
            viewModel.setupBarcodeFormat(readerFormat)
            // The listener is assigned only after the format is set, so readyCamera cannot run
            // before the format is known.
            binding.previewView.surfaceTextureListener = surfaceTextureListener
        }
    }

    private val surfaceTextureListener = object: TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            readyCamera()
        }

        // Returning true lets the view release the SurfaceTexture once it is destroyed.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    private fun readyCamera() {
        if (CameraPermissionResult.hasPermission(requireContext())) {
            startCamera()
        } else {
            // The user's answer arrives in onPermissionResult, which either starts the camera or
            // finishes.
            cameraPermissionLauncher.launch(Unit)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCamera()
        } else {
            // setResult is never called on this path, so the caller gets the activity's default
            // result.
            finish()
        }
    }

    private fun startCamera() {
        val bindClient = BarcodeCameraClient(requireContext(), viewLifecycleOwner, binding.previewView) { previewSize, barcodes ->
            binding.overlay.setPreviewSize(previewSize.width, previewSize.height)
            viewModel.readBarcodes(previewSize, barcodes)
            barcodes.forEach {
                Log.i(TAG, "barcode.format:${it.format} value:${it.rawValue}")
            }
        }

        viewModel.resultBarcode.observe(viewLifecycleOwner) {
            // The emitted value is destructured into the barcode's corner points and its result
            // string.
            val (cornerPoints, result) = it

            binding.overlay.setCornerPoints(cornerPoints)
            // The camera client is unbound before the fade starts, so the chosen result ends
            // scanning.
            bindClient.unbindAll()
            startOverlayFeedbackAnimator(result)
        }
        bindClient.run()
    }

    // Fades the overlay in, then returns the result and closes the activity.
    private fun startOverlayFeedbackAnimator(result: String) {
        // Overlay alpha runs from 0 to 1 over 750 ms, changing quickly at first and slowing toward
        // the end.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = OVERLAY_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The result is set before finish so that the calling activity receives it.
                    setResultActivity(result)
                    finish()
                }
            })
            addUpdateListener { animation ->
                binding.overlay.alpha = animation.animatedValue as Float
            }
        }.start()
    }

    private fun setResultActivity(result: String) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, BarcodeReaderResult.createResultIntent(result))
        }
    }

    private fun finish() {
        requireActivity().finish()
    }

    companion object {
        /**
         * Both durations are in milliseconds.
         */
        const val HAPTIC_FEEDBACK_DURATION = 350L
        const val OVERLAY_ANIMATION_DURATION = 750L
    }
}
