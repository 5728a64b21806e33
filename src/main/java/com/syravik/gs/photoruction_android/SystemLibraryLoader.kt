/*
 * Forwards a library name to System.loadLibrary without adding any behaviour.
 */
package com.syravik.gs.photoruction_android

class SystemLibraryLoader {

    fun loadLibrary(libraryName: String) {
        System.loadLibrary(libraryName)
    }
}
