/*
 * Exposes one native routine that takes a source and a destination file path.
 */
package com.syravik.gs.photoruction_android.camera

class PhotoSaver {
    companion object{

        /**
         * Since it is external, a native library providing it must be loaded before any call, or
         * the runtime throws UnsatisfiedLinkError.
         */
        external fun NDKMethod(srcFilePath: String, destFilePath: String): Int
    }
}
