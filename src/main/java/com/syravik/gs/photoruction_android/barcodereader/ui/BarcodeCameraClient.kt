/*
 * Shows the back camera's preview on a TextureView and runs barcode analysis on it, bound to a
 * lifecycle owner. run() must be called first: it fetches the camera provider, builds the preview
 * and analysis use cases and binds them, while unbindAll() stops the camera and vibrates. Barcode
 * results reach onScanListener through BarcodeAnalyzer, with the analysis frame's size rather than
 * the view's.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors

private const val TAG = "BarcodeCameraClient"

class BarcodeCameraClient(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val textureView: TextureView,
    val onScanListener: (textureViewSize: Size, barcodeList: List<Barcode>) -> Unit
) {
    /**
     * Kept between run() calls so a later run can unbind what an earlier one bound; null until the
     * first run.
     */
    var cameraProvider: ProcessCameraProvider? = null
    fun run() {
        // A single thread, so frames are analyzed one at a time; each call creates a new one,
        // shut down when the lifecycle owner is destroyed.
        val executor = Executors.newSingleThreadExecutor()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = executor.shutdown()
        })
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProvider?.unbindAll()
        // get() blocks the calling thread until the provider is ready.
        cameraProvider = cameraProviderFuture.get()
        val surfaceProvider = Preview.SurfaceProvider { request ->
            textureView.surfaceTexture?.apply {
                setDefaultBufferSize(
                    request.resolution.width,
                    request.resolution.height
                )
            }
            // The Surface is released in the result callback, once the camera no longer uses it.
            val surface = Surface(textureView.surfaceTexture)
            request.provideSurface(
                surface,
                ContextCompat.getMainExecutor(context)
            ) { result ->
                Log.i(TAG, result.toString())
                surface.release()
            }
        }
        val preview = Preview.Builder().build().apply { setSurfaceProvider(surfaceProvider) }
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val analysis = ImageAnalysis.Builder().build().also {
            it.setAnalyzer(executor, BarcodeAnalyzer(onScanListener))
        }
        cameraProviderFuture.addListener({
            // Unbinding first lets run() be called again without binding the same use cases twice.
            cameraProvider?.unbindAll()

            cameraProvider?.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                analysis
            )
        }, ContextCompat.getMainExecutor(context))
    }

    fun unbindAll() {
        cameraProvider?.unbindAll()
        bootHapticFeedback()
    }

    private fun bootHapticFeedback() {
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator
        // Vibrates for 350 ms each time the camera is unbound, using VibrationEffect from API 26
        // and the older long-based call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    350,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(350)
        }
    }
}
