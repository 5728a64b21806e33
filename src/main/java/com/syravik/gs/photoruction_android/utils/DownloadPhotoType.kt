package com.syravik.gs.photoruction_android.utils

/**
 * What PhotoDownloader fetches: type is the API's photo type ("1" original, "2" thumbnail,
 * "3" with blackboard) and suffix names the saved file (see FileNameGenerator).
 */
sealed class DownloadPhotoType(val type: String, val suffix: String)

/** 黒板付き写真 */
object HasBlackBoard : DownloadPhotoType("3", "bb")

/** 原寸写真 */
object HasNotBlackBoard : DownloadPhotoType("1", "org")

/** サムネイル */
object Thumbnail : DownloadPhotoType("2", "thum")

