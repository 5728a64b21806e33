package com.syravik.gs.photoruction_android.utils

object EnumUtils {
    /**
     * An enum constant that stands for a numeric code (e.g. a CameraCharacteristics value).
     */
    interface CodeInterfaces {
        fun getCode(): Int
    }
}
