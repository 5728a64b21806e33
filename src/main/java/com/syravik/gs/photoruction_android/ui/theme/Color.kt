/*
 * Named Compose colors, written as ARGB literals with full alpha; Theme.kt builds its light
 * palette from White, Gray7, Blue4, Gray1 and Black.
 */
package com.syravik.gs.photoruction_android.ui.theme

import androidx.compose.ui.graphics.Color

val Gray = Color(0xFFA1A6AF)
val PaleGray = Color(0xFFF6F7FA)
val DeepGray = Color(0xFF5A5F69)
val Black = Color(0xFF282C35)

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val White = Color(0xFFFFFFFF)

val Blue4 = Color(0xFF17A5FF)
val Gray1 = Color(0xFFF5F6F7)
val Gray2 = Color(0xFFE6E8EC)
val Gray3 = Color(0xFFCDD1D9)
val Gray4 = Color(0xFF9AA3B4)
val Gray5 = Color(0xFF68768E)
val Gray6 = Color(0xFF354869)
val Gray7 = Color(0xFF031A43)

val Red4 = Color(0xFFFB4E6D)
val ListGray = Color(0xFFE4E7EC)
val LightGray = Color(0xFFD3D6DD)

/**
 * Alert has the same value as Red4, but they are separate values, so changing one does not change
 * the other.
 */
val Alert = Color(0xFFFB4E6D)
