/*
 * Maps each photo resolution choice between the integer saved in preferences and the view ID of
 * its option, using three singleton objects. Both companion lookups fall back to Cals120Mpx for
 * anything they do not recognise, so a stale or missing saved value reads as 120MP.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import com.syravik.gs.photoruction_android.R

sealed interface Resolutions {

    /**
     * 120MP
     */
    object Cals120Mpx : Resolutions {
        override val value = 1
        override val id = R.id.resolution_120mpx
    }

    /**
     * 300MP
     */
    object Cals300Mpx : Resolutions {
        override val value = 2
        override val id = R.id.resolution_300mpx
    }

    /**
     * オリジナル
     */
    object Original : Resolutions {
        override val value = 0
        override val id = R.id.resolution_original
    }


    companion object {
        /**
         * Checks the three IDs in turn, so an ID from outside this set, such as 0, returns
         * Cals120Mpx.
         */
        fun isResolutionFromId(id: Int): Resolutions = when (id) {
            Cals120Mpx.id -> Cals120Mpx
            Cals300Mpx.id -> Cals300Mpx
            Original.id -> Original
            else -> Cals120Mpx
        }

        /**
         * For example, 2 gives Cals300Mpx and 5 gives Cals120Mpx.
         */
        fun isResolutionFromValue(value: Int): Resolutions = when (value) {
            Cals120Mpx.value -> Cals120Mpx
            Cals300Mpx.value -> Cals300Mpx
            Original.value -> Original
            else -> Cals120Mpx
        }
    }

    val value: Int
    val id: Int
}
