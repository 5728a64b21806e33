package com.syravik.gs.photoruction_android.utils

import java.io.File

/**
 * Makes the File for a name in a directory (replaceable where files are resolved).
 */
object FileGenerator {
    operator fun invoke(directory: String, fileName: String): File = File(directory, fileName)
}
