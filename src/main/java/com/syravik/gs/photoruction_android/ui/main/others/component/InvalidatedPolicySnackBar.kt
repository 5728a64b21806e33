/*
 * Draws a Material snackbar from caller-supplied SnackbarData, with background and content colors
 * taken from app color resources. A preview drives it through a remembered SnackbarHostState,
 * launching one message after the first composition.
 */
package com.syravik.gs.photoruction_android.ui.main.others.component

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.syravik.gs.photoruction_android.R
import kotlinx.coroutines.launch

@Composable
fun InvalidatedPolicySnackBar(snackBarData: SnackbarData) {
    Snackbar(
        snackbarData = snackBarData,
        backgroundColor = colorResource(id = R.color.red_4),
        contentColor = colorResource(id = R.color.white)
    )
}

@Preview
@Composable
private fun PreviewInvalidatedPolicySnackBar() {
    val scope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    // currentSnackbarData is null on the first composition, so nothing is drawn; because it is
    // observable state, setting it recomposes and shows the snackbar.
    snackBarHostState.currentSnackbarData?.let { InvalidatedPolicySnackBar(it) }
    LaunchedEffect(Unit) {
        scope.launch {
            // Indefinite duration keeps the snackbar shown, so the preview stays visible.
            snackBarHostState.showSnackbar(
                message = "この機能を利用する権限がありません。",
                duration = SnackbarDuration.Indefinite
            )
        }
    }
}
