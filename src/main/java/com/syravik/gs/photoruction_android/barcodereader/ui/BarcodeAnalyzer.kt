/*
 * Passes each CameraX analysis frame, with its rotation, to ML Kit barcode scanning and hands the
 * frame size and found barcodes to the callback; the frame is closed when the scan ends, on
 * success or failure.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val onScanListener: (size: Size, barData: List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { imageToAnalyze ->
            val imageInput = InputImage.fromMediaImage(imageToAnalyze, imageProxy.imageInfo.rotationDegrees)
            BarcodeScanning.getClient().process(imageInput).apply {
                // The list can be empty; on failure the callback is not called.
                addOnSuccessListener { list: List<Barcode> ->
                    onScanListener(Size(imageProxy.width, imageProxy.height), list)
                }
                addOnCompleteListener {
                    imageProxy.close()
                }
            }
        }

    }

}
