/*
 * Lists the device's Camera2 cameras and builds a CameraInfo for each non-external camera that can
 * supply a preview size, a JPEG size and a sensor orientation. loadListCameras walks the camera
 * ids and calls loadCamera for each one. loadCamera reads the camera's characteristics, drops
 * external lenses, and asks choosePreviewSize and chooseImageSize to pick sizes from the stream
 * configuration map. Both size pickers use the same rule: exactly 1280x960 first, then the
 * smallest larger 4:3 size, then the largest smaller 4:3 size. The nested enums wrap Camera2
 * metadata constants, and getCode returns the wrapped value.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Log
import android.util.Size

import com.syravik.gs.photoruction_android.utils.EnumUtils

object CameraChooser {

    // カメラリストを取得
    fun loadListCameras(context: Context): List<CameraInfo> {
        // Only cameras for which loadCamera returns non-null are kept, so this list can be shorter
        // than the id list, or empty.
        val ret = ArrayList<CameraInfo>()

        // カメラマネージャを取得
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // If cameraIdList itself throws, the loop never runs and an empty list is returned.
        try {
            for (cameraId: String? in manager.cameraIdList) {
                val info = loadCamera(cameraId!!, manager)
                if (info != null) {
                    ret.add(info)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        return ret
    }

    // カメラ情報を取得
    private fun loadCamera(cameraId: String, cameraManager: CameraManager): CameraInfo? {
        try {
            // カメラ情報の取得
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            // External cameras are rejected before any size selection is done.
            val isExternal = isExternal(characteristics)
            if (isExternal) return null

            outputCameraFunction(characteristics)

            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            // These branches only log the facing; the value itself is stored in cameraType below.
            if (facing == CameraMetadata.LENS_FACING_BACK) {
                Log.v("loadCamera", "Facing : BACK")
            } else if (facing == CameraMetadata.LENS_FACING_FRONT) {
                Log.v("loadCamera", "Facing : FRONT")
            } else if (facing == CameraMetadata.LENS_FACING_EXTERNAL) {
                Log.v("Camera2", "Facing : EXTERNAL")
                return null
            }

            // ストリーム設定
            val config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: return null

            // A missing stream map, preview size, JPEG size or orientation makes the whole camera
            // unusable, so null is returned instead of a partial CameraInfo.
            val previewSizePair = choosePreviewSize(config) ?: return null

            val pictureSizePair = chooseImageSize(config) ?: return null

            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
                    ?: return null

            val info = CameraInfo().apply {
                this.cameraId = cameraId
                this.pictureSize = pictureSizePair
                this.previewSize = previewSizePair
                this.sensorOrientation = sensorOrientation
                // A missing LENS_FACING falls back to 0, which is the value of LENS_FACING_FRONT;
                // a missing flash flag falls back to false.
                this.cameraType = characteristics.get(CameraCharacteristics.LENS_FACING) ?: 0
                this.flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
            }
            return info
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            // An access failure on one camera only skips that camera, and the scan in
            // loadListCameras carries on.
            return null
        }
    }

    // プレビューサイズの選択
    private fun choosePreviewSize(config: StreamConfigurationMap): Size? {
        // These are the sizes the camera can output to a SurfaceTexture, which is the usual
        // preview target.
        val previewSizePair = config
                .getOutputSizes(SurfaceTexture::class.java)?: return null

        // 1280x960サイズ
        var previewSize = previewSizePair.find {
            it.width == 1280 && it.height == 960
        }

        if (previewSize != null) return previewSize

        // 1280x960サイズがない場合、4:3のサイズから選択
        val cameraSizeList = ArrayList<Size>()
        var fitHeight = 0

        // Example: with 1920x1440, 1600x1200 and 1920x1080 available, both 4:3 entries pass
        // (1440/1920 = 1200/1600 = 0.75) and fitHeight ends at 1200, so 1600x1200 is chosen;
        // 1920x1080 fails the ratio test.
        previewSizePair.forEach {
            if (it.width > 1280 && it.height > 960) {
                // アスペクト比が4:3で大きいサイズのうち最小を選択
                if ((it.height.toDouble()) / it.width == 0.75 ) {
                    cameraSizeList.add(it)
                    if (fitHeight == 0 || fitHeight > it.height) {
                        fitHeight = it.height
                    }
                }
            }
        }

        previewSize = cameraSizeList.firstOrNull {
            fitHeight == it.height
        }

        if (previewSize != null) return previewSize

        // This pass runs only when no larger 4:3 size was found, so cameraSizeList is still empty
        // and fitHeight is still 0. It keeps the tallest smaller size, for example 800x600 over
        // 640x480.
        previewSizePair.forEach {
            if (it.width < 1280 && it.height < 960) {
                // アスペクト比が4:3で小さいサイズのうち最大を選択
                if ((it.height.toDouble()) / it.width == 0.75 ) {
                    cameraSizeList.add(it)
                    if (fitHeight == 0 || fitHeight < it.height) {
                        fitHeight = it.height
                    }
                }
            }
        }

        // This is null when there is no 4:3 size at all, and loadCamera then rejects the camera.
        return cameraSizeList.firstOrNull {
            fitHeight == it.height
        }
    }

    // 保存用のサイズを選択
    private fun chooseImageSize(config: StreamConfigurationMap): Size? {
        // Sizes are taken from the JPEG output list, because this size is used for the saved
        // picture.
        val pictureSizePair = config
                .getOutputSizes(ImageFormat.JPEG)?: return null

        for (size in pictureSizePair) {
            if (size.width == 1280 && size.height == 960) {
                return size
            }
        }

        // 1280x960サイズがない場合、4:3のサイズから選択
        val cameraSizeList = ArrayList<Size>()
        var fitHeight = 0

        // This applies the same smallest-larger-4:3 rule as choosePreviewSize, here to the JPEG
        // sizes.
        pictureSizePair.forEach {
            if (it.width > 1280 && it.height > 960) {
                // アスペクト比が4:3で大きいサイズのうち最小を選択
                if ((it.height.toDouble()) / it.width == 0.75 ) {
                    cameraSizeList.add(it)
                    if (fitHeight == 0 || fitHeight > it.height) {
                        fitHeight = it.height
                    }
                }
            }
        }

        cameraSizeList.forEach {
            if (fitHeight == it.height) {
                return it
            }
        }

        // This pass runs only when the larger pass found nothing, so fitHeight starts at 0 and now
        // tracks the maximum height.
        pictureSizePair.forEach {
            if (it.width < 1280 && it.height < 960) {
                if ((it.height.toDouble()) / it.width == 0.75 ) {
                    cameraSizeList.add(it)
                    if (fitHeight == 0 || fitHeight < it.height) {
                        fitHeight = it.height
                    }
                }
            }
        }

        cameraSizeList.forEach {
            if (fitHeight == it.height) {
                return it
            }
        }

        // A null result here makes loadCamera return null for this camera.
        return null
    }

    // 外部カメラの判定
    private fun isExternal(characteristics: CameraCharacteristics): Boolean {
        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
        return facing == CameraMetadata.LENS_FACING_EXTERNAL
    }

    private fun outputCameraFunction(characteristics: CameraCharacteristics) {
    }

    /**
     * Maps the Camera2 hardware support levels, and getCode returns the underlying int.
     */
    enum class Level(private val value: Int) : EnumUtils.CodeInterfaces {
        LIMITED(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED),
        FULL(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL),
        LEGACY(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY),
        LEVEL_3(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3),
        EXTERNAL(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL);

        override fun getCode(): Int {
            return value
        }
    }

    /**
     * Maps the lens directions to the same constants that loadCamera compares against.
     */
    enum class LensFacing(private val value: Int) : EnumUtils.CodeInterfaces {
        FRONT(CameraMetadata.LENS_FACING_FRONT),
        BACK(CameraMetadata.LENS_FACING_BACK),
        EXTERNAL(CameraMetadata.LENS_FACING_EXTERNAL);

        override fun getCode(): Int {
            return value
        }
    }

    /**
     * Maps the Camera2 capability constants to named entries, with the int available through
     * getCode.
     */
    enum class Capabilities(private val value: Int) : EnumUtils.CodeInterfaces {
        BACKWARD_COMPATIBLE(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE),
        MANUAL_SENSOR(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR),
        POST_PROCESSING(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING),
        RAW(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW),
        REPROCESSING(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING),
        READ_SENSOR_SETTINGS(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_READ_SENSOR_SETTINGS),
        BURST_CAPTURE(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BURST_CAPTURE),
        YUV_REPROCESSING(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_YUV_REPROCESSING),
        DEPTH_OUTPUT(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT),
        CONSTRAINED_HIGH_SPEED_VIDEO(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO),
        MOTION_TRACKING(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MOTION_TRACKING),
        LOGICAL_MULTI_CAMERA(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA),
        MONOCHROME(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME),
        SECURE_IMAGE_DATA(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_SECURE_IMAGE_DATA);

        override fun getCode(): Int {
            return value
        }
    }

    /**
     * Maps the auto-exposure modes, including the flash variants, to their Camera2 control values.
     */
    enum class AutoExposure(private val value: Int) : EnumUtils.CodeInterfaces {
        OFF(CameraMetadata.CONTROL_AE_MODE_OFF),
        ON(CameraMetadata.CONTROL_AE_MODE_ON),
        ON_AUTO_FLASH(CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH),
        ON_ALWAYS_FLASH(CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH),
        ON_AUTO_FLASH_REDEYE(CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE),
        ON_EXTERNAL_FLASH(CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH);

        override fun getCode(): Int {
            return value
        }
    }

    /**
     * Maps the autofocus modes to their Camera2 control values.
     */
    enum class AutoFocus(private val value: Int) : EnumUtils.CodeInterfaces {
        OFF(CameraMetadata.CONTROL_AF_MODE_OFF),
        AUTO(CameraMetadata.CONTROL_AF_MODE_AUTO),
        MACRO(CameraMetadata.CONTROL_AF_MODE_MACRO),
        CONTINUOUS_VIDEO(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO),
        CONTINUOUS_PICTURE(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE),
        EDOF(CameraMetadata.CONTROL_AF_MODE_EDOF);  // Extended Depth of Field

        override fun getCode(): Int {
            return value
        }
    }

    /**
     * Maps the white-balance modes, automatic and preset lighting, to their Camera2 control
     * values.
     */
    enum class AutoWhiteBalance(private val value: Int) : EnumUtils.CodeInterfaces {
        OFF(CameraMetadata.CONTROL_AWB_MODE_OFF),
        AUTO(CameraMetadata.CONTROL_AWB_MODE_AUTO),
        // manual white balance settings
        INCANDESCENT(CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT), // 白熱灯
        FLUORESCENT(CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT), // 蛍光灯
        WARM_FLUORESCENT(CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT), // 電球色蛍光灯
        DAYLIGHT(CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT), // 昼光
        CLOUDY_DAYLIGHT(CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT), // 曇天
        TWILIGHT(CameraMetadata.CONTROL_AWB_MODE_TWILIGHT), // 薄明かり
        SHADE(CameraMetadata.CONTROL_AWB_MODE_SHADE); // 日陰

        override fun getCode(): Int {
            return value
        }
    }
}
