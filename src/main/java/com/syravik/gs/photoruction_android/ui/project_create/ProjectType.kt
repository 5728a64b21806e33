/*
 * Lists the project sizes, each with a type code, a display name and a picture-limit text.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import com.syravik.gs.photoruction_android.R

/**
 * pictureLimit holds a string resource id, not a count, so resolve it with getString to show the
 * limit text.
 */
enum class ProjectType(val type: String, val nameType: String, val pictureLimit: Int) {
    SMALL("2", "SMALL", R.string.txt_picture_limit_small),
    MEDIUM("3", "MEDIUM", R.string.txt_picture_limit_medium),
    LARGE("4", "LARGE", R.string.txt_picture_limit_large)
}
