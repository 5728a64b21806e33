/*
 * Shows a CameraX preview for photographing a reference diagram and hands each captured photo,
 * decoded and turned upright, to the host through CameraCaptureFragmentListener. onViewCreated
 * wires the buttons and starts the camera once permission is granted. startCamera fetches the
 * process camera provider, and bindCamera rebinds preview and capture whenever the provider or
 * selected camera changes. capture disables the shutter and takes a picture on a single background
 * thread, and finishCapture re-enables it on the UI thread.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syravik.gs.photoruction_android.databinding.FragmentCameraCaptureBinding
import com.syravik.gs.photoruction_android.ui.reference_diagram_camera.ReferenceDiagramCameraActivity
import java.util.concurrent.Executors

/**
 * 参考図の撮影（CameraX）。撮影した画像をホストに渡す
 */
class CameraCaptureFragment : Fragment() {

    interface CameraCaptureFragmentListener {
        fun cameraDidCaptureImage(fragment: CameraCaptureFragment, image: Bitmap)
        fun cameraDidChangeState(fragment: CameraCaptureFragment, isShooting: Boolean)
    }

    private var _binding: FragmentCameraCaptureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that may run later reads _binding
     * instead.
     */
    private val binding get() = _binding!!

    private var listener: CameraCaptureFragmentListener? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var isFlashOn = false
    private val executor = Executors.newSingleThreadExecutor()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the host context itself; a host that does not implement the interface
        // leaves it null, and captured images are then not delivered anywhere.
        listener = context as? CameraCaptureFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentCameraBottomShutterButton.setOnClickListener { capture() }
        binding.toolbarCloseNoToolbar.setOnClickListener {
            (activity as? ReferenceDiagramCameraActivity)?.onClickCloseButton()
        }
        binding.fragmentCameraBottomFlash.setOnClickListener {
            isFlashOn = !isFlashOn
            binding.fragmentCameraBottomFlash.isSelected = isFlashOn
            imageCapture?.flashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        }
        binding.fragmentCameraBottomChange.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            bindCamera()
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // The answer arrives in onRequestPermissionsResult, which starts the camera only if
            // the first result is a grant.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    /** 音量ボタンもシャッターとして扱う */
    fun onVolumeButtonPressed() {
        capture()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // A failed provider future leaves cameraProvider null, and bindCamera then returns
            // without binding.
            cameraProvider = runCatching { future.get() }.getOrNull()
            bindCamera()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCamera() {
        val provider = cameraProvider ?: return
        val binding = _binding ?: return
        val preview = Preview.Builder().build().also { it.surfaceProvider = binding.previewView.surfaceProvider }
        val capture = ImageCapture.Builder()
            .setFlashMode(if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()
        runCatching {
            // Unbinding first releases the previous camera before the newly selected one is bound;
            // if binding throws, runCatching swallows it and imageCapture keeps its earlier value.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, capture)
            imageCapture = capture
        }
    }

    private fun capture() {
        val capture = imageCapture ?: return
        // The shutter stays disabled until finishCapture, so a second tap cannot start an
        // overlapping capture.
        binding.fragmentCameraBottomShutterButton.isEnabled = false
        listener?.cameraDidChangeState(this, true)
        capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val buffer = image.planes[0].buffer
                // The JPEG bytes are copied out before image.close(), because the plane buffer
                // belongs to the ImageProxy and is invalid once it is closed.
                val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // rotationDegrees is how far the image must turn to look upright; e.g. 90 turns a
                // 4000×3000 frame into a 3000×4000 bitmap. A null bitmap from a failed decode
                // skips rotation and delivery.
                if (bitmap != null && rotation != 0) {
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                // finishCapture runs on success and on error alike, so the shutter comes back
                // whatever the outcome; the listener itself is called on the executor thread, not
                // the UI thread.
                finishCapture()
                if (bitmap != null) listener?.cameraDidCaptureImage(this@CameraCaptureFragment, bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                finishCapture()
            }
        })
    }

    private fun finishCapture() {
        // Callbacks arrive on the background executor, so UI changes are posted to the main
        // thread; if the fragment is detached, activity is null and nothing runs.
        activity?.runOnUiThread {
            _binding?.fragmentCameraBottomShutterButton?.isEnabled = true
            listener?.cameraDidChangeState(this, false)
        }
    }
}
