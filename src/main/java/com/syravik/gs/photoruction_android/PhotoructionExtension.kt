/*
 * Tells whether an id begins with capital N: "N12" gives true and "n12" gives false.
 */
package com.syravik.gs.photoruction_android

fun isUnsent(id: String): Boolean = id.startsWith("N")
