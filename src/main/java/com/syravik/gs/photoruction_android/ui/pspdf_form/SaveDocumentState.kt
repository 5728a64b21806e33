/*
 * Tracks a save request's progress: Processing, then Saved or Failed, each carrying its
 * originating param, with Failed also carrying the error.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

sealed class SaveDocumentState {
    object Processing : SaveDocumentState()

    data class Saved(
        val param: SaveDocumentParam,
    ) : SaveDocumentState()

    data class Failed(
        val param: SaveDocumentParam,
        val error: Throwable,
    ) : SaveDocumentState()
}
