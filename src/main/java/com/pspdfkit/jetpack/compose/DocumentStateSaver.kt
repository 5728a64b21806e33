/*
 * Flattens a DocumentState into a list of its URI string, configuration and current page, in that
 * order.
 */
package com.pspdfkit.jetpack.compose

import androidx.compose.runtime.saveable.SaverScope

internal object DocumentStateSaver : (SaverScope, DocumentState) -> List<Any?> {
    override fun invoke(scope: SaverScope, it: DocumentState): List<Any?> = listOf(it.documentUri.toString(), it.configuration, it.currentPage)
}
