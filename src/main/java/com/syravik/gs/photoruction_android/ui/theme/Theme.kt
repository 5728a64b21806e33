/*
 * Wraps Compose content in MaterialTheme, using the light palette below, Typography from Type.kt
 * and Shapes from Shape.kt.
 */
package com.syravik.gs.photoruction_android.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val darkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple200,
    secondary = Teal200,
    background = Purple200,
    onSurface = Purple200
)

/**
 * Light colors left unset, such as error and onSecondary, keep the lightColors defaults; primary
 * is white with black onPrimary text.
 */
private val lightColorPalette = lightColors(
    primary = White,
    primaryVariant = Gray7,
    secondary = Blue4,
    background = Gray1,
    surface = White,
    onPrimary = Black,
    onBackground = Black,
    onSurface = Black
)

/**
 * Screens wrap their content in this so that MaterialTheme.colors, typography and shapes resolve
 * to the values here.
 */
@Composable
fun PhotoructionTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The light palette is applied regardless of darkTheme.
    MaterialTheme(
        colors = lightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
