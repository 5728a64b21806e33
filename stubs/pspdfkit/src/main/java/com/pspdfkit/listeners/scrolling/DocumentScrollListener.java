// Stand-in for PSPDFKit: scroll callbacks of PdfFragment.
package com.pspdfkit.listeners.scrolling;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.PdfFragment;

public interface DocumentScrollListener {
    default void onScrollStateChanged(@NonNull PdfFragment fragment, @NonNull ScrollState state) {
    }

    default void onDocumentScrolled(@NonNull PdfFragment fragment, int oldFirstVisiblePage, int oldFirstVisiblePageOffset,
                                    int newFirstVisiblePage, int leftOffset, int topOffset) {
    }
}
