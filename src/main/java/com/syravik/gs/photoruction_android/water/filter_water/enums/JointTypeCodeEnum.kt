package com.syravik.gs.photoruction_android.water.filter_water.enums

import androidx.annotation.StringRes
import com.syravik.gs.photoruction_android.R

/**
 * 継手形式: joint_type_code of the iron pipe templates in the master data and its label.
 */
enum class JointTypeCodeEnum(val value: Int, @StringRes val jointTypeName: Int) {
    GX(1, R.string.txt_joint_type_gx),
    NS(2, R.string.txt_joint_type_ns),
    K(3, R.string.txt_joint_type_k),
    T(4, R.string.txt_joint_type_t);

    companion object {
        /**
         * null for a code that has no label here.
         */
        fun getByValue(value: Int): JointTypeCodeEnum? = values().firstOrNull { it.value == value }
    }
}
