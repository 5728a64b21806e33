/*
 * Lists the project types a user can create, each with its API code, a name and a photo-limit text
 * resource.
 */
package com.syravik.gs.photoruction_android.project_create

import androidx.annotation.StringRes

import com.syravik.gs.photoruction_android.R

enum class ProjectType(val type: String, val nameType: String, @StringRes val pictureLimit: Int) {
    /**
     * Type codes start at "2", so no type uses "1".
     */
    SMALL("2", "SMALL", R.string.txt_picture_limit_small),
    MEDIUM("3", "MEDIUM", R.string.txt_picture_limit_medium),
    LARGE("4", "LARGE", R.string.txt_picture_limit_large)
}
