package com.syravik.gs.photoruction_android.water.filter_water.enums

import androidx.annotation.StringRes
import com.syravik.gs.photoruction_android.R

/**
 * 管種 (tube shape): pipe_type_code of the iron pipe templates in the master data and its label.
 */
enum class PipeTypeEnum(val value: Int, @StringRes val pipeTypeName: Int) {
    STRAIGHT(1, R.string.txt_pipe_type_straight),
    BEND(2, R.string.txt_pipe_type_bend),
    TEE(3, R.string.txt_pipe_type_tee),
    REDUCER(4, R.string.txt_pipe_type_reducer);

    companion object {
        /**
         * null for a code that has no label here.
         */
        fun getByValue(value: Int): PipeTypeEnum? = values().firstOrNull { it.value == value }
    }
}
