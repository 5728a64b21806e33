package com.syravik.gs.photoruction_android.ui.main

/**
 * The exception handlers repeat this string as a literal because this constant is private to the
 * file.
 */
private const val TAG = "MainViewModel"
