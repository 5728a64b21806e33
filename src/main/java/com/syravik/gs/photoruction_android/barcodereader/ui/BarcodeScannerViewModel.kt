/*
 * Filters barcodes found in a camera frame and publishes the corner points and decoded text of the
 * first one that passes every check. readBarcodes looks only at the first barcode. It drops that
 * barcode if the format set through setupBarcodeFormat excludes it, if it has no corner points or
 * no result text, or if its longest edge is too short compared with the preview.
 * setupBarcodeFormat must run before any result can appear, because with no format type
 * getResultByBarcode returns null.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.app.Application
import android.graphics.Point
import android.util.Size
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The barcode's corner points paired with its decoded text.
 */
private typealias resultType = Pair<Array<Point>, String>

class BarcodeScannerViewModel(app: Application) : AndroidViewModel(app) {

    private var barcodeFormat: BarcodeFormat? = null

    private val _resultBarcode = MutableLiveData<resultType>()
    val resultBarcode: LiveData<resultType> = _resultBarcode

    fun setupBarcodeFormat(requestBarcodeFormat : BarcodeFormat) {
        barcodeFormat = requestBarcodeFormat
    }

    fun readBarcodes(previewSize: Size, barcodes: List<Barcode>) {
        viewModelScope.launch {
            // Only the first detected barcode is checked, and the rest are ignored even when the
            // first one fails.
            if (barcodes.isEmpty()) return@launch
            val barcode = barcodes.first()

            // A null format, or a format with a null list, skips this filter.
            barcodeFormat?.formats?.let {
                if (!it.contains(barcode.format)) return@launch
            }

            val cornerPoints = barcode.cornerPoints ?: return@launch
            // Text is produced only when the requested type is URL, so any other type stops here.
            val result = getResultByBarcode(barcode) ?: return@launch

            if (isBarcodeSizeRequirement(previewSize, cornerPoints)) {
                // viewModelScope runs on the main dispatcher, so setting value directly is
                // allowed.
                _resultBarcode.value = Pair(cornerPoints, result)
            }
        }
    }

    private fun getResultByBarcode(barcode: Barcode) : String? {
        return when(barcodeFormat?.type) {
            Barcode.TYPE_URL -> {
                barcode.url?.url
            }
            else -> {
                null
            }
        }
    }

    // Example: a 1280x720 preview gives a shorter side of 720 and a threshold of 108, so a longest
    // edge of 120 passes and 100 fails.
    private fun isBarcodeSizeRequirement(previewSize: Size, cornerPoints: Array<Point>): Boolean {
        if (cornerPoints.size != 4) return false

        val previewWidth = min(previewSize.width.toFloat(), previewSize.height.toFloat())
        val barcodeWidth = getMaxBarcodeWidth(cornerPoints)

        return (barcodeWidth > previewWidth * MINIMUM_BARCODE_WIDTH_RATIO)
    }

    // Edges are taken in array order, so the points must trace the outline in order; the result is
    // the longest of the four sides.
    private fun getMaxBarcodeWidth(cornerPoints: Array<Point>): Float {
        val dis_AB = getCoordinateDistance(cornerPoints[0], cornerPoints[1])
        val dis_BC = getCoordinateDistance(cornerPoints[1], cornerPoints[2])
        val dis_CD = getCoordinateDistance(cornerPoints[2], cornerPoints[3])
        val dis_DA = getCoordinateDistance(cornerPoints[3], cornerPoints[0])
        return max(max(dis_AB, dis_BC), max(dis_CD, dis_DA))
    }

    private fun getCoordinateDistance(point1: Point, point2: Point) : Float {
        val a = (point1.x - point2.x).toFloat()
        val b = (point1.y - point2.y).toFloat()
        return sqrt(a.pow(2) + b.pow(2))
    }

    companion object {
        /**
         * Fraction of the preview's shorter side that the barcode's longest edge must exceed.
         */
        const val MINIMUM_BARCODE_WIDTH_RATIO = 0.15
    }
}
