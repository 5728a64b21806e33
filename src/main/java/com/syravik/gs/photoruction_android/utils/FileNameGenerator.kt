package com.syravik.gs.photoruction_android.utils

/**
 * Name of a photo file in the app's files directory, e.g. (12, "5", "p9", "bb") gives
 * "photo-12-5-p9_bb.jpg". Suffixes in use: org, bb, thum, tmp, commentThumb.
 */
object FileNameGenerator {
    operator fun invoke(projectId: Int, userId: String, photoId: String, suffix: String): String =
        invoke(projectId.toString(), userId, photoId, suffix)

    operator fun invoke(projectId: String, userId: String, photoId: String, suffix: String): String =
        "photo-$projectId-$userId-${photoId}_$suffix.jpg"
}
